/*
 * Declares an empty BasePlaceholder subclass that adds no members of its own.
 */
package app.placeholder

import host.stub.base.BasePlaceholder

class Placeholder : BasePlaceholder()
