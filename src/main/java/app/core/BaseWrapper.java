/*
 * Abstract base that builds its BaseComponent parent with a null argument.
 */
package app.core;

import base.BaseComponent;

abstract public class BaseWrapper extends BaseComponent {
	protected BaseWrapper() {
		super(null);
	}
}
