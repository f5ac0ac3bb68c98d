/*
 * Stand-in for Fragmentation's me.yokeyword.fragmentation.ISupportFragment: a fragment that a
 * SupportActivity can load as its root and that can start others on top of it.
 */
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /**
     * Called each time the fragment becomes the one the user sees: on resume while shown, and
     * when the fragment started on top of it is popped.
     */
    void onSupportVisible();
}
