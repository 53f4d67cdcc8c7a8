// Stand-in for com.ibm.xml.xapi, which no registry serves: a stylesheet compiled by XFactory.
package com.ibm.xml.xapi;

import javax.xml.transform.Result;
import javax.xml.transform.Source;

public interface XSLTExecutable {
	void execute(Source source, Result result);
}
