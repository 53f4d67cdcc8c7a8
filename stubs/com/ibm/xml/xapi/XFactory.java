// Stand-in for com.ibm.xml.xapi, which no registry serves: hands the XSLT work on to the JDK's
// javax.xml.transform; stylesheet and transform errors come out unchecked.
package com.ibm.xml.xapi;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;

public class XFactory {
	public static XFactory newInstance() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		return new XFactory();
	}

	public XSLTExecutable prepareXSLT(Source stylesheet) {
		try {
			Templates templates = TransformerFactory.newInstance().newTemplates(stylesheet);
			return (source, result) -> {
				try {
					templates.newTransformer().transform(source, result);
				} catch (TransformerException e) {
					throw new RuntimeException(e);
				}
			};
		} catch (TransformerException e) {
			throw new RuntimeException(e);
		}
	}
}
