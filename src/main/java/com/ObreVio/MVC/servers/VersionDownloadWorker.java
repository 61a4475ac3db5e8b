/*
 * Takes the text in the owner window's versionField, compares it on a background thread with a
 * fixed list of version labels, and passes the matching export link to the owner's downloadFile.
 * doInBackground hands straight to downloadVersion, which checks the labels in the order written.
 * Every check is gated on the static ServerLauncher.state being 0, and a block that downloads
 * returns at once if state is still 0 after the call. When no label matches, a message asks the
 * user to update MVC. done then runs on the Swing event thread, zeroes the shared progress bar and
 * re-enables the download button, however the background work ended.
 */
package com.ObreVio.MVC.servers;

import com.ObreVio.MVC.Launcher;

import javax.swing.SwingWorker;

// Downloads the server file for the version named in the main window's version field.
class VersionDownloadWorker extends SwingWorker {
	/**
	 * The launcher that created this worker. Only its owner field is used, to reach versionField
	 * and downloadFile. It is final and set once in the constructor, so every block in a run talks
	 * to the same owner window.
	 */
	final ServerLauncher downloader;

	/**
	 * Only stores the launcher and starts no work. The caller must invoke execute(), which makes
	 * SwingWorker run doInBackground on a worker thread. A SwingWorker instance runs only once, so
	 * each download needs a new worker.
	 */
	VersionDownloadWorker(ServerLauncher launcher){
		downloader = launcher;
	}
	/**
	 * The return type is Void, so null is the only value it can return; what matters is the side
	 * effect of at most one downloadFile call. Every block below has the same shape: read the
	 * field, compare it with one label, act only if state is 0 and the label matched, then test
	 * state again to decide whether to return early.
	 */
	protected Void downloadVersion(){
		// Holds the result of the latest comparison. It is reassigned at the top of every block,
		// so a true result never carries over from one label to the next.
		boolean availability;
			// getText already yields a String, so toString returns the same text. equals compares
			// the whole string and is case-sensitive: "alpha 1.0.17_02" or "Alpha 1.0.17_02 " with
			// a trailing space matches no block. The field is read again at each block rather than
			// once at the start.
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.0.17_02");
			// ServerLauncher.state is a static value shared with the rest of the launcher, and 0
			// is the only value that lets a block act. The comparison above runs whether or not
			// state is 0, so a nonzero state skips the download but not the field read.
			if(ServerLauncher.state==0){
				// A false comparison skips this block and control falls through to the next label.
				// Each label string appears in only one block, so a given field text can make at
				// most one of these tests true.
				if(availability){
					// The link is a fixed docs.google.com export prefix joined with this block's
					// id, and the two literals form one constant string. downloadFile on the owner
					// does the transfer; this method only chooses which link to pass.
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rTXJzZnZNV2xlQ2s");
					// Testing state again after the download decides how the run ends. If it is
					// still 0, the method returns at once and done() resets the progress bar and
					// button. If the call left state nonzero, no early return happens, but every
					// later block is skipped by its own state test for as long as state stays
					// nonzero.
					if(ServerLauncher.state==0)return null;
				}
			}
			// Trace with the field holding "Alpha 1.0.17_04": the first block compared false and
			// did nothing, this comparison is true, and with state 0 the download below runs. A
			// near miss such as "Alpha 1.0.17_4" fails every block and ends at the message on the
			// last block.
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.0.17_04");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rUTQ1SWt0Ti1LOXM");
					// Same early return as in the first block. Once a download runs and state is
					// still 0 afterwards, none of the later comparisons execute.
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.1.0");
			// Order matters only for how many comparisons run before the match. Each label is
			// distinct and equals needs the whole string to agree, so moving this block would not
			// change which link "Alpha 1.1.0" selects.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rTTZKcDRTZTNHREk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.1.2_01");
			// The suffix "_01" is part of the label, so the field must contain "Alpha 1.1.2_01"
			// exactly; "Alpha 1.1.2" alone matches no block.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-ra2l4VjMxaWFOWWc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.2.0");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-reXRkSUdSOUk2dWs");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.2.0_02");
			// "Alpha 1.2.0" and "Alpha 1.2.0_02" are separate blocks. The earlier "Alpha 1.2.0"
			// test is false for the text "Alpha 1.2.0_02" because equals does no prefix matching,
			// so only this block downloads for it.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-raHNyRUdEREtEdDA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.2.2B");
			// The capital B belongs to the label, so "Alpha 1.2.2b" fails here because equals is
			// case-sensitive.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQjhQSnlYRzVsVjA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.2.3");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rLTNKMDJ3RkNrNFk");
					// The closing brace of the inner if sits on the same line as the return here,
					// but the nesting is the same as in the other blocks: the early-return test
					// runs only inside the matched branch.
					if(ServerLauncher.state==0)return null;}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.2.4_01");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rb3o2bVZSNHZMOEU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.2.5");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-reTFfVjlHWEZYV0E");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Alpha 1.2.6");
			// "Alpha 1.2.6" is the last label with the "Alpha " prefix. The Beta labels that
			// follow use the same gated, read-compare-download shape.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdkJYMDI3dElTbUE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.0");
			// Trace with "Beta 1.0.2" in the field: this test compares it with "Beta 1.0", gets
			// false because the strings differ in length, and moves on. The next block then
			// matches it. Text that is exactly "Beta 1.0" downloads here instead.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rTUh3ZmFXT3I5RFE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.0.2");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-ramxEOFpHNVFpM2s");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.2");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-raHZkWThueUh0cUE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.2_01");
			// "Beta 1.2", "Beta 1.2_01" and "Beta 1.2_02" are three separate labels with three
			// separate links. Only the exact text picks one of them.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rai16c0JVOW1abHM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.2_02");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZm1kcV9sd3BzSFk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.3B");
			// The trailing B is part of the label "Beta 1.3B", as in "Alpha 1.2.2B"; "Beta 1.3"
			// with nothing after it matches no block.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rTl9mbE92YVFlbTA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.3_01");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rNTY2bExaWmdzbVE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.4_01");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rR01sdC1nd180TEE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.6");
			// "Beta 1.6" does not also match "Beta 1.6.6". The text "Beta 1.6.6" fails this test
			// and downloads only from the next block.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZWJGa19SV1BENGs");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.6.6");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rVlpaSS1aV182TTg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.7");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-reTlfaDFuX2xlNkU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.7.3");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rcExXc28yQWw1dEk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.8_PreRelease1");
			// Prerelease labels in the Beta range are written as "_PreRelease" plus a number, with
			// an underscore and a capital R. A field reading "Beta 1.8 Prerelease 1" matches
			// nothing here.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-ral9BYkFlbFRpYjA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.8_PreRelease2");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rRTdsMnp5b0pjQjA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.8");
			// "Beta 1.8" is tested after its two prerelease labels. The text "Beta
			// 1.8_PreRelease1" has already made the earlier block true and either returned or set
			// state nonzero, so it never reaches the download below.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rSVd4VE5hRElpVG8");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.8.1");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZmdlYXM5bGpHbmM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.9_PreRelease1");
			// Six consecutive blocks cover "Beta 1.9_PreRelease1" to "Beta 1.9_PreRelease6"; only
			// the final digit differs between their labels.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQ3IxbVZKQ0xGTlk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.9_PreRelease2");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rbWdsV3RjY0ZQZDQ");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.9_PreRelease3");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rc3RhYmJtT25DaWc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.9_PreRelease4");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZjNOVGRUSWJ3RUE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.9_PreRelease5");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rVnZraUNtX0ozVDg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Beta 1.9_PreRelease6");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWUVkZkd3RlVTamc");
					if(ServerLauncher.state==0)return null;
				}
			}
			//release
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft RC2");
			// From here on the labels change form: release labels carry the "Minecraft " prefix,
			// so the field must read "Minecraft RC2", not "RC2".
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rNkZtdTBERjd1M0k");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.0 (Full)");
			// The parentheses and the word inside them are part of the label, so "Minecraft 1.0"
			// without "(Full)" is not matched by any block.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdTJ1SnBKNWJWbU0");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("11w47a (1.0.1)");
			// "11w47a (1.0.1)" and "11w48a (1.0.1)" carry a bracketed suffix, but the following
			// snapshot labels such as "11w49a" do not. The field text has to follow each label's
			// own form.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMFlyeVlDTE5oUms");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("11w48a (1.0.1)");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rOHVXZ1FUYy1Wdms");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("11w49a");
			// "11w49a" here and "12w49a" further down differ only in one digit and are separate
			// labels. Each text matches only its own block.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rakdlalh6Q1BLRUU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("11w50a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rOHlKeVk3TEhoLWM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w01a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQUdSR29GV1Vvbk0");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.1");
			// "Minecraft 1.1" requires the prefix, while snapshot labels such as "12w03a" around
			// it have none; there is no shared normalisation of the field text.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-ralBpa3pwUHB5ZVE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w03a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rYlFGSFVWRnhzU1k");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w04a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMDYwS3VTUjJ5ZFE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w05a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWGZhUFpSVm15UVk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w05b");
			// Letter suffixes separate same-week snapshots: "12w05a" and "12w05b" are different
			// labels with different links.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWHppazMwd1VsZWs");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w06a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZlVqUTZEZnhIVWs");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w07a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rT2lCQkVOTXF4bUE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w07b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZFlRTVViek1LeVE");
					if(ServerLauncher.state==0)return null;
				}
			}availability = downloader.owner.versionField.getText().toString()
			.equals("12w08a");
			// The assignment that starts on the closing-brace line of the previous block is still
			// a separate statement that runs after that block, so the flow matches the other
			// blocks.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rVkU0eEtjNEVNWHM");
					if(ServerLauncher.state==0)return null;
				}
			}availability = downloader.owner.versionField.getText().toString()
			.equals("1.2 Preview");
			// "1.2 Preview" has no "Minecraft " prefix, unlike "Minecraft 1.2" in the next block.
			// Each is matched only by its own exact text.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rSE9mUlAwdUxxc2s");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.2");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rSldVMkJCUzhmdDg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.2.1");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQmVWc0w3b3YyQ0k");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.2.2");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rREREd0pRdmp5WFU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.2.3");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rcnRFalhyQkhqTGc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.2.4");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rU1hnVWU1VWVrOTQ");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.2.5 Prerelease");
			// The prerelease label comes before "Minecraft 1.2.5", but only one of them can match
			// a given text. The text "Minecraft 1.2.5" fails here and downloads in the next block.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWmdnMzFxSldlVjQ");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.2.5");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rUmR5bDl5VnFMNWc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w15a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rYTEtOUlsZnA5M1k");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w16a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZU81bU9sZkE4cG8");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w17a");
			// The snapshot blocks from "12w15a" on follow the same gate: no download unless state
			// is 0, and an early return only if state is still 0 after downloadFile.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMHJXVXZQamFQNVE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w18a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rVTBXc1JfdHB6cWc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w19a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-reUNXdDBLQjQtQzg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w21a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWXpIM2FLTElRMHM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w21b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rclVGTlhkSEFyX2c");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w22a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-reWlrWnhLeW5Md1U");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w23a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rbzFxd2lhZ0RNMVU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w23b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rRnlQUVk2ZEVLak0");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w24a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rTmJxN3BabnV4MVk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w25a");
			// Trace with "12w25a": every block above compared false, this one is true, the
			// download runs, and with state still 0 the method returns before the "12w26a" block
			// is even read.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZE1QYU1VZ2NiMjA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w26a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZE1QYU1VZ2NiMjA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w27a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rM2l0bi1YblpWWjA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w30a");
			// Five blocks in a row cover "12w30a" to "12w30e"; only the last letter of the label
			// differs between them.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-reHpScWloc0dYbzg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w30b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQW9qZ3dCMkYzdlE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w30c");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rRHU2NFVaWlZkQ0U");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w30d");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-raFVCVWlUb0JxZm8");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w30e");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rN2FzVUJLZGxpR2c");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.3 Prerelease");
			// Prerelease labels in this range start with the version number and end with "
			// Prerelease", for example "1.3 Prerelease", with no "Minecraft " prefix.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWHR0b2dzUXNkZ28");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.3");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rOUxYaTY5M0tNOVE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.3.1");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rRUhUVzdTdHdYSW8");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w32a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rSERYQWxzeVI4SGc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.3.2 Prerelease");
			// "1.3.2 Prerelease" is a different label from "Minecraft 1.3.2" in the next block,
			// and both differ from "Minecraft 1.3.1" above. None of them is a prefix match for
			// another.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdFpYRXF4b3hKbzQ");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.3.2");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rb3UtQmZ1T1J2Z0E");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w34a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWjU2SmdiM0djck0");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w34b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQW9LVnRxY3RnOG8");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w36a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-reUtmS0gxZjJpcTg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w37a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdDdBWV9SNFdOeFE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w38a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-renJ4UXRqemVKTkE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w38b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rTFExQzU1MkRMREE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w39a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdzNZQy0xd1Z6TDQ");
					if(ServerLauncher.state==0)return null;
				}
			}availability = downloader.owner.versionField.getText().toString()
			.equals("12w40a");
			// Another assignment that begins on the previous block's closing-brace line; it still
			// runs on every pass that reaches it.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-raXUwSkY3R0I5Wk0");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w40b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdUFJaXFWWTRsUnM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w41a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rRGVmZVBqRGZieXM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w41b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rbkZLYWk5a2N5WGM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w42a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rT05QRzN0WkV2V28");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w42b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rUTh5S1V3TjlXRm8");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.4 Prerelease");
			// Trace with "1.4.1 Prerelease": this block compares false because its label is "1.4
			// Prerelease", and the next block downloads.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZmxsQ0Y3VFhZX00");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.4.1 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rT1BhdFNqcndraDA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.4.2 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMm56Y2tuTWY0TzQ");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.4.2");
			// The release label "Minecraft 1.4.2" comes after its prerelease here, and the same
			// pairing repeats for 1.4.4, 1.4.5, 1.4.6 and 1.4.7.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rbkNuMkFBdDVkM28");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.4.3 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rTzMxc2I3VWF1cmc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.4.4 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rVDR3TGhqNmpnV0E");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.4.4");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rUWN2OUhWaFVPeUU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.4.5 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rUlMzTi1CdFkzYTg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.4.5");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rOS1EVXk3YWJhTkE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w49a");
			// "12w49a", "12w50a" and "12w50b" are distinct from "11w49a" and "11w50a" near the
			// top; each year's week snapshots have their own blocks.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMlY5UHlwNllJeEU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w50a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-raWhwTmZMOUhwc2M");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("12w50b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rUnZaUm9TLUZ3elE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.4.6 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMi1oMGFfejJzY2c");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.4.6");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rY3F5MjNScXNxeEk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.4.7 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rSW00NDFkNkpFOUU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w01a");
			// The "13w" labels start here. They interleave with the release and prerelease labels,
			// but the interleaving has no effect because only exact matches act.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rNmc0ckY4akN5anc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w01b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rSVNoWlU4WDFoVjA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.4.7");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQlpTRzRpdFJvUUU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w02a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdlN4YWwyRk5XRzg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w02b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rVnB6TVZxVDcxT0k");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w03a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-raHJHZTJaSDNvSXM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w04a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rRnNndlhyeU9qM2M");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w05a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMDZQVlJMWEJ1YXc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w05b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rX29vTE9kbVBUY1k");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w06a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rbm9FUUNPeXN6YjA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w07a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rRFBtZVdPRkZ0aGs");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w09a");
			// Three labels, "13w09a", "13w09b" and "13w09c", share a week; the field must name the
			// letter exactly.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZEhhY0VYQXNaWjg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w09b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rYXg1eEViUVhPM00");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w09c");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rVnA5a2dpRXJvbms");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w10a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rR1VVdW9TQ24tVTQ");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w10b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMEFpTS16SmJrQVE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.5 Prerelease");
			// "1.5 Prerelease" precedes "Minecraft 1.5". For "Minecraft 1.5" this block compares
			// false and the next one downloads.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rcTRFR19xZWlrUXc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.5");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rTlBaUFhxeWs4NVE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w11a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rb2E2SVlrR1ZwMmM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.5.1 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rbFVLZjNKT05RdEU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.5.1");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rYnUtUEtra25lUVE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("2013 April Fools (Easy)");
			// The three April Fools labels differ only in the words inside the parentheses,
			// "Easy", "Hard" and "Very Hard". "Hard" does not also match "Very Hard" because
			// equals compares the whole string.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rLXVPUVB4SG1IUm8");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("2013 April Fools (Hard)");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rbElkdW14cXF4ZlE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("2013 April Fools (Very Hard)");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rU2lsY3o2bTVDSzA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w16a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rejRZT1poVV9QUWc");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w16b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rS3Mwa2hsYWU4d0E");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.5.2 Prerelease");
			// The "1.5.2 Prerelease" block sits between the "13w16" and "13w17a" snapshots. The
			// release "Minecraft 1.5.2" comes after them and has its own block.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rYVVHbmxGbFBTQWs");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w17a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rajBKQ0p6dkFPMzA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.5.2");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdm9wUVhIY3g3clU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w18a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rMTZ5QS1Yc3JlZkk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w18b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWUFpVlNNdVByNkk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w18c");
			// "13w18c" is the third block for that week, after "13w18a" and "13w18b".
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdElwTzJmZWpHdEk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w19a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQVVfMHRsdjVMUDA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w21a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rS19xX1JTR0FQM3M");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w21b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdnFvOGRjUWhtbFk");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w22a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rYV95czBNTlpZZDQ");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w23a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rS3ZkY2tQNHA3ZTQ");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w23b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQ3JxN205aHVLVFU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w24a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-reUF6dGszbnZGQ00");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w24b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rRmVBWFNSSmdzazA");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w25a");
			// Three blocks cover "13w25a", "13w25b" and "13w25c".
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rZ2E2Y3JFX2I5Nzg");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w25b");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rUXJhOU9IMnNELUU");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w25c");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQ3JEVVdOME1RSGM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("13w26a");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rWVQ2LXBZV2Y1WmM");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.6 Prerelease");
			// "1.6 Prerelease" is followed by "Minecraft 1.6.1". No block carries the label
			// "Minecraft 1.6", so that text reaches the message branch below.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rOXJwd1NETE0zZ0U");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.6.1");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rQ2l3Y0RuTS1lWFE");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("1.6.2 Prerelease");
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rdXN3Tnc1U3F3N3c");
					if(ServerLauncher.state==0)return null;
				}
			}
			availability = downloader.owner.versionField.getText().toString()
			.equals("Minecraft 1.6.2");
			// Last label in the chain. A block added after this one would follow the else, so its
			// check would run after the update message had already been shown for an unmatched
			// text.
			if(ServerLauncher.state==0){
				if(availability){
					downloader.owner.downloadFile("https://docs.google.com/uc?export=download&id=" +
							"0B5MTZq5CKD-rUUxlUThSM3RzbTA");
					if(ServerLauncher.state==0)return null;
				}else {
					// Tells the user the text names no version this worker can download. Nothing
					// is downloaded, and done() still resets the progress bar and the button.
					Launcher.showMessage("You'll need to update MVC to download this version.");
				}
			}
		// Reached when no early return fired: a download left state nonzero, state was already
		// nonzero at the start, or nothing matched. The value is null in every case.
		return null;
	}
	@Override
	protected void done() {
		// Runs on the event dispatch thread after doInBackground finishes, whether it returned,
		// threw or was cancelled. It always sets the shared progress bar back to 0, even after a
		// successful download.
		Launcher.progressBar.setValue(0);
		// Turns the download button back on so another run can begin. Each new run needs a fresh
		// worker, because this one cannot execute again.
		Launcher.downloadButton.setEnabled(true);
	}
	@Override
	protected Object doInBackground() {
		// Runs on the SwingWorker background thread. Its null result is what get() would return;
		// the owner window receives the work through the downloadFile call and the message.
		return downloadVersion();
	}
}
