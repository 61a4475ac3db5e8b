/*
 * Updates the launcher window whenever a version is picked from the combo box. The selected name
 * is copied into the version field, and the change and download buttons get their enabled state
 * and captions from that name. The same comparisons set static flags in AppSettings, so the result
 * of the latest selection is shared state visible outside this window. Each flag is first reset to
 * a default or assigned outright on every call, so nothing carries over from an earlier selection.
 * The three JSON flags at the end are assigned from name lists that share no entry, so a single
 * name turns on at most one of them.
 */
package com.ObreVio.MVC.packets;

import com.ObreVio.MVC.AppSettings;
import com.ObreVio.MVC.Launcher;

/**
 * Holds the launcher window whose widgets it rewrites; it keeps no other state of its own.
 */
public class VersionUpdater {
	   /**
	    * Gives access to the window's versionField, changeButton and downloadButton instance
	    * fields, which every call reads or writes.
	    */
	   Launcher window;

	    public VersionUpdater(Launcher window) {
	        this.window = window;
	    }
	    
    /**
     * Works in a fixed order: reset flags, copy the selection, set default button states, then
     * narrow them with per-version checks, then set descriptive text and the three JSON flags.
     * Later steps overwrite earlier ones, so moving a default below a check would undo that check.
     */
    public void applyVersionSelection(){
                // These two flags are forced to false on every selection, and nothing later in
                // this method sets them back to true.
                AppSettings.legacyFlag = false;
                AppSettings.betaFlag = false;
				// Both start true because the checks below only ever clear them. Without this
				// reset, a server-less earlier choice would leave hasServer false for every
				// version chosen after it.
				AppSettings.hasServer = true;
				AppSettings.hasChange = true;
				
                // The combo box is reached as a static field of Launcher, while the other widgets
                // belong to the window instance. This expects a selected item, since toString is
                // called on it directly.
                String selected = Launcher.versionComboBox.getSelectedItem().toString(); //Current version on the combo box
				window.versionField.setText(selected);
     	     	// Reading the field back yields the string just written. Later setText calls, such
     	     	// as blanking or descriptive text, do not change Version, so every comparison
     	     	// below tests the originally selected name.
     	     	String Version = window.versionField.getText(); //Current version in the text field
				
               	// String.matches treats its argument as a regular expression that must cover the
               	// whole string. In these names only '.' is special, and it matches any single
               	// character, so "Alpha 1.0.4" matches that exact name among others.
               	if (Version.matches("Select a Version")){
               		window.changeButton.setEnabled(false);
               	} else {
               		window.changeButton.setEnabled(true);
               	}

               	// Captions are restored on every selection, whatever text another action may have
               	// put on these buttons.
               	window.changeButton.setText("Change"); //Reset the button title to "Change"
				// Download starts enabled and is only switched off by the checks that follow. The
				// last setEnabled call wins, so a later disable always overrides this line.
				window.downloadButton.setEnabled(true); //Enable the download server button and reset its title
               	window.downloadButton.setText("Download Server");
               	if (Version.matches("Select a Version")){
                     window.downloadButton.setEnabled(false);
                }

             	// The placeholder leaves the field blank, so choosing "Select a Version" ends with
             	// an empty field and both buttons disabled.
             	if (Version.matches("Select a Version")){
             		window.versionField.setText("");
                }

               	// No server download for these versions
            	if (Version.matches("Minecraft Demo")){
	            	window.downloadButton.setEnabled(false);
	            	AppSettings.hasServer = false;
				}
             	// Each block below repeats the same two steps for one name. For example, "Beta
             	// 1.5" disables download and sets hasServer to false, while hasChange stays true
             	// and the change button stays enabled from the earlier default.
             	if (Version.matches("InDev")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("InfDev")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.0.4")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.0.5_01")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.0.11")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.0.14")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.0.15")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.0.16")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.1.2")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.2.0_01")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.2.1")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.2.1_01")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.2.2A")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.2.3_01")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.2.3_02")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Alpha 1.2.3_04")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.0_01")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.1_01")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.1_02")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.3A")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.4")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.5")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.5_01")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.6.1")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.6.2")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.6.3")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.6.4")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.6.5")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.7_01")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Beta 1.7.2")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("Minecraft RC1")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	if (Version.matches("1.2.5 Prerelease")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}
             	// "13w12_" also appears in the customJson list below, so this snapshot ends with
             	// no server download but with customJson set to true.
             	if (Version.matches("13w12_")){
           			window.downloadButton.setEnabled(false);
           			AppSettings.hasServer = false;
           		}

           		// No change button for these versions
             	if (Version.matches("12w19a")){
           			window.changeButton.setEnabled(false);
           			AppSettings.hasChange = false;
           		}
             	if (Version.matches("12w19a")){
           			window.changeButton.setEnabled(false);
           			AppSettings.hasChange = false;
           		}
             	if (Version.matches("12w18a")){
           			window.changeButton.setEnabled(false);
           			AppSettings.hasChange = false;
           		}

             	// This runs after the placeholder blanking, so the field shows this description
             	// instead of the version name. Version still holds "Minecraft Demo", so the flag
             	// checks below are unaffected, and download stays disabled from the earlier Demo
             	// check.
             	if (Version.matches("Minecraft Demo")){
	              window.versionField.setText("PCGamer world exclusive.");
                }
             	// The three "Minecraft 2.0" names get a description in the field here, and all
             	// three also appear in the customJson list below. For example, choosing the Red
             	// entry shows its description text while customJson becomes true and both buttons
             	// stay enabled.
             	if (Version.matches("Minecraft 2.0 - Blue")){
	              window.versionField.setText("2013 April Fools (Easy)");
	            }
             	if (Version.matches("Minecraft 2.0 - Red")){
	              window.versionField.setText("2013 April Fools (Hard)");
	            }
             	if (Version.matches("Minecraft 2.0 - Purple")){
	              window.versionField.setText("2013 April Fools (Very Hard)");
	            }

             	// Snapshots 13w16a to 13w22a
             	AppSettings.newMainJson = Version.matches("13w16a")
             			|| Version.matches("13w16b")
             			|| Version.matches("13w17a")
             			|| Version.matches("13w18a")
             			|| Version.matches("13w18b")
             			|| Version.matches("13w18c")
             			|| Version.matches("13w19a")
             			|| Version.matches("13w21a")
             			|| Version.matches("13w21b")
             			|| Version.matches("13w22a");

             	// Snapshots 13w23a up to Minecraft 1.6.2
             	AppSettings.week23Json = Version.matches("13w23a")
             			|| Version.matches("13w23b")
             			|| Version.matches("13w24a")
             			|| Version.matches("13w24b")
             			|| Version.matches("13w25a")
             			|| Version.matches("13w25b")
             			|| Version.matches("13w25c")
             			|| Version.matches("13w26a")
             			|| Version.matches("1.6 Prerelease")
             			|| Version.matches("Minecraft 1.6.1")
             			|| Version.matches("1.6.2 Prerelease")
             			|| Version.matches("Minecraft 1.6.2");

             	// Versions from 1.3 Prerelease up to Minecraft 1.5.2
             	AppSettings.customJson = Version.matches("1.3 Prerelease")
             			|| Version.matches("Minecraft 1.3")
             			|| Version.matches("Minecraft 1.3.1")
             			|| Version.matches("12w32a")
             			|| Version.matches("1.3.2 Prerelease")
             			|| Version.matches("Minecraft 1.3.2")
             			|| Version.matches("12w34a")
             			|| Version.matches("12w34b")
             			|| Version.matches("12w36a")
             			|| Version.matches("12w37a")
             			|| Version.matches("12w38a")
             			|| Version.matches("12w38b")
             			|| Version.matches("12w39a")
             			|| Version.matches("12w40a")
             			|| Version.matches("12w40b")
             			|| Version.matches("12w41a")
             			|| Version.matches("12w41b")
             			|| Version.matches("12w42a")
             			|| Version.matches("12w42b")
             			|| Version.matches("1.4 Prerelease")
             			|| Version.matches("1.4.1 Prerelease")
             			|| Version.matches("1.4.2 Prerelease")
             			|| Version.matches("Minecraft 1.4.2")
             			|| Version.matches("1.4.3 Prerelease")
             			|| Version.matches("1.4.4 Prerelease")
             			|| Version.matches("Minecraft 1.4.4")
             			|| Version.matches("1.4.5 Prerelease")
             			|| Version.matches("Minecraft 1.4.5")
             			|| Version.matches("12w49a")
             			|| Version.matches("12w50a")
             			|| Version.matches("12w50b")
             			|| Version.matches("1.4.6 Prerelease")
             			|| Version.matches("Minecraft 1.4.6")
             			|| Version.matches("1.4.7 Prerelease")
             			|| Version.matches("13w01a")
             			|| Version.matches("13w01b")
             			|| Version.matches("Minecraft 1.4.7")
             			|| Version.matches("13w02a")
             			|| Version.matches("13w02b")
             			|| Version.matches("13w03a")
             			|| Version.matches("13w04a")
             			|| Version.matches("13w05a")
             			|| Version.matches("13w05b")
             			|| Version.matches("13w06a")
             			|| Version.matches("13w07a")
             			|| Version.matches("13w09a")
             			|| Version.matches("13w09b")
             			|| Version.matches("13w09c")
             			|| Version.matches("13w10a")
             			|| Version.matches("13w10b")
             			|| Version.matches("1.5 Prerelease")
             			|| Version.matches("Minecraft 1.5")
             			|| Version.matches("13w11a")
             			|| Version.matches("13w12_")
             			|| Version.matches("1.5.1 Prerelease")
             			|| Version.matches("Minecraft 1.5.1")
             			|| Version.matches("Minecraft 2.0 - Blue")
             			|| Version.matches("Minecraft 2.0 - Red")
             			|| Version.matches("Minecraft 2.0 - Purple")
             			|| Version.matches("1.5.2 Prerelease")
             			|| Version.matches("Minecraft 1.5.2");
	}}
