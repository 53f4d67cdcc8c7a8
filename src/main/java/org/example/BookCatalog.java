/*
 * Runs each XML request payload through an XSLT stylesheet and returns the transformed XML as the
 * response. invoke passes the request to transform, which finds the stylesheet file through the
 * servlet context of the current request, compiles it with the XFactory processor and writes the
 * output into an in-memory string. That string is then wrapped as the returned source.
 */
package org.example;

import com.ibm.xml.xapi.XFactory;
import com.ibm.xml.xapi.XSLTExecutable;

import java.io.StringReader;
import java.io.StringWriter;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.ws.Provider;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.WebServiceProvider;
import javax.xml.ws.handler.MessageContext;

@WebServiceProvider
public class BookCatalog implements Provider<Source> {
	private static final String CATALOG_XSL_FILE_NAME = "Catalog.xsl";

	@Resource
	private WebServiceContext context;

	@Override
	public Source invoke(Source source) {
		StringWriter writer = new StringWriter();
		StreamResult result = new StreamResult(writer);
		// The whole output is written into the writer before it is read back, so the returned
		// source holds the complete result.
		transform(source, result);
		
		String buffer = writer.toString();
		StringReader reader = new StringReader(buffer);
		Source outputSource = new StreamSource(reader);
		return outputSource;
	}

	private void transform(Source source, Result result) {
		try {
			Source templatesSource = getStylesheetSource();
			XFactory factory = XFactory.newInstance();
			// The stylesheet is read and compiled again on every request; nothing is cached.
			XSLTExecutable executable = factory.prepareXSLT(templatesSource);
			executable.execute(source, result);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} 
	}
	
	private Source getStylesheetSource() {
		String stylesheetLocation = getStylesheetLocation();
		Source templatesSource = new StreamSource(stylesheetLocation);
		return templatesSource;
	}
	
	private String getStylesheetLocation() {
		ServletContext servletContext = getServletContext();
		// Resolves the file name against the web application's root to a filesystem path.
		String styleSheetLocation = servletContext.getRealPath(CATALOG_XSL_FILE_NAME);
		return styleSheetLocation;
	}
	
	private ServletContext getServletContext() {
		MessageContext messageContext = context.getMessageContext();
		// Read from the current request's message context, so this lookup only works while a
		// request is being handled.
		ServletContext servletContext = (ServletContext) messageContext
				.get(MessageContext.SERVLET_CONTEXT);
		return servletContext;
	}
}
