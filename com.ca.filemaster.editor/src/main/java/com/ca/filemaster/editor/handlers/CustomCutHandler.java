/*
 * Handles the cut command by only logging an informational message, so invoking it changes no
 * content; execute always returns null.
 */
package com.ca.filemaster.editor.handlers;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class CustomCutHandler extends AbstractHandler {

	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";
	Logger logger = Logger.getLogger(CustomCutHandler.class.getName());
	
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		logger.log(Level.INFO,"inside CustomCutHandler: do nothing");
		return null;
	}
}
