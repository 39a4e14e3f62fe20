package com.talvilor.app.widget.indexbar;

/**
 * A list item the index bar and the section titles can file under a letter.
 */
public interface IndexBean {

    /**
     * The text whose first character decides the letter, e.g. the nick name.
     */
    String getIndexTarget();
}
