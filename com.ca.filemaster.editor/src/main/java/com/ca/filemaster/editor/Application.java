/*
 * Runs the workbench on its own display and opens it in the perspective that lays out the
 * directory list and the record editors. Window layout is not saved, so each start begins from
 * that perspective's default. stop may be called off the UI thread, so it closes the workbench
 * through the display.
 */
package com.ca.filemaster.editor;

import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;

/**
 * Starts the workbench with the record editor's perspective.
 */
public class Application implements IApplication {
	static final String cacopyright = "Copyright (c) 2017 Sample Vendor";

	@Override
	public Object start(IApplicationContext context) {
		Display display = PlatformUI.createDisplay();
		try {
			int code = PlatformUI.createAndRunWorkbench(display, new WorkbenchAdvisor() {
				@Override
				public void initialize(IWorkbenchConfigurer configurer) {
					configurer.setSaveAndRestore(false);
				}

				@Override
				public String getInitialWindowPerspectiveId() {
					return Perspective.ID;
				}
			});
			// createAndRunWorkbench returns only once the workbench has ended; RETURN_RESTART maps
			// to EXIT_RESTART and any other code to EXIT_OK.
			return code == PlatformUI.RETURN_RESTART ? EXIT_RESTART : EXIT_OK;
		} finally {
			display.dispose();
		}
	}

	@Override
	public void stop() {
		IWorkbench workbench = PlatformUI.getWorkbench();
		Display display = workbench.getDisplay();
		display.syncExec(() -> {
			if (!display.isDisposed()) {
				workbench.close();
			}
		});
	}
}
