package com.ca.filemaster.common;

import com.ca.filemaster.editor.ui.wizards.EnqueueConflictListVariable;
import com.ca.testingtools.core.TT_TreeItem;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host dataset server, which can't be had here. It serves the datasets of a
 * catalog folder: each file is a sequential dataset, each sub-folder a partitioned dataset whose
 * files are its members, and each line a record.
 */
public class FileMasterServer {
	private final File catalog;
	private final Map<String, Set<String>> holders = new HashMap<String, Set<String>>();

	public FileMasterServer(File catalog) {
		this.catalog = catalog;
	}

	public String getName() {
		return catalog.getName();
	}

	/**
	 * A fresh tree of the catalog. A dataset whose records all have one length is fixed-length,
	 * else variable-length.
	 */
	public TT_TreeItem getRoot() {
		TT_TreeItem root = new TT_TreeItem(getName(), null);
		for (File file : sorted(catalog)) {
			List<String> records = new ArrayList<String>();
			File[] members = file.isDirectory() ? sorted(file) : new File[0];
			if (members.length == 0) {
				records.addAll(read(file.getName(), null));
			}
			for (File member : members) {
				records.addAll(read(file.getName(), member.getName()));
			}
			int length = records.stream().mapToInt(String::length).max().orElse(0);
			boolean variable = records.stream().anyMatch(record -> record.length() != length);
			FileMasterDataset dataset = new FileMasterDataset(file.getName(), root, length, variable);
			for (File member : members) {
				new FileMasterMember(member.getName(), dataset);
			}
		}
		return root;
	}

	public List<String> read(String dataset, String member) {
		try {
			return Files.readAllLines(file(dataset, member).toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void append(String dataset, String record) {
		try {
			Files.write(file(dataset, null).toPath(), Arrays.asList(record),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Records that holder uses the dataset; returns one row per other current holder.
	 */
	public synchronized List<EnqueueConflictListVariable> enqueue(String dataset, String holder) {
		Set<String> current = holders.computeIfAbsent(dataset, name -> new LinkedHashSet<String>());
		List<EnqueueConflictListVariable> rows = new ArrayList<EnqueueConflictListVariable>();
		for (String other : current) {
			if (!other.equals(holder)) {
				rows.add(new EnqueueConflictListVariable(System.getProperty("user.name").toUpperCase(),
						"SYSDSN", "EXCLUSIVE", getName()));
			}
		}
		current.add(holder);
		return rows;
	}

	public synchronized void dequeue(String dataset, String holder) {
		holders.getOrDefault(dataset, Collections.emptySet()).remove(holder);
	}

	private File file(String dataset, String member) {
		File file = new File(catalog, dataset);
		return member == null ? file : new File(file, member);
	}

	private static File[] sorted(File folder) {
		File[] files = folder.listFiles();
		Arrays.sort(files);
		return files;
	}
}
