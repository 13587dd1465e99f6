/*
 * Stand-in for the PrettyDialog library's button callback, which no registry here serves.
 */
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
