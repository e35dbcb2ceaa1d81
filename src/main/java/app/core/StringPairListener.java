/*
 * Callback contract that receives two strings in one deliver call.
 */
package app.core;

public interface StringPairListener {
	void deliver( String first, String second );
}
