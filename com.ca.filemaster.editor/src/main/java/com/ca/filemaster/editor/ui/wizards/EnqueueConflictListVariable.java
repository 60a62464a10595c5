package com.ca.filemaster.editor.ui.wizards;

/**
 * One holder of an enqueue on a dataset: its job name, major name, type and system.
 */
public class EnqueueConflictListVariable {

	final static String cacopyright = "Copyright (c) 2017 Example Corp";
	private final String jobName;
	private final String enqMajor;
	private final String enqType;
	private final String enqSys;

	public EnqueueConflictListVariable(String jobName, String enqMajor, String enqType, String enqSys) {
		this.jobName = jobName;
		this.enqMajor = enqMajor;
		this.enqType = enqType;
		this.enqSys = enqSys;
	}

	public String getJobName() {
		return jobName;
	}

	public String getEnqMajor() {
		return enqMajor;
	}

	public String getEnqType() {
		return enqType;
	}

	public String getEnqSys() {
		return enqSys;
	}
}
