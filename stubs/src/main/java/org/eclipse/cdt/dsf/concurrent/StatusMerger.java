/*
 * Part of the stand-in for CDT's DSF concurrency package (org.eclipse.cdt.dsf.concurrent): merges
 * the statuses of several sub-requests; one failure stays as it is, several become a multi-status
 * whose severity is the worst of them.
 */
package org.eclipse.cdt.dsf.concurrent;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

final class StatusMerger {

	private static final class Merged extends MultiStatus {
		Merged(IStatus first) {
			super(DsfLog.ID, 0, "Several sub-requests failed", null);
			add(first);
		}
	}

	private StatusMerger() {
	}

	static IStatus merge(IStatus current, IStatus added) {
		if (added == null || added.isOK()) {
			return current;
		}
		if (current == null || current.isOK()) {
			return added;
		}
		Merged merged = current instanceof Merged ? (Merged) current : new Merged(current);
		merged.add(added);
		return merged;
	}
}
