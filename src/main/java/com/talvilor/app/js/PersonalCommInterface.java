/*
 * Adds no methods; it only narrows the JsInterface marker type.
 */
package com.talvilor.app.js;

public interface PersonalCommInterface extends JsInterface {
}
