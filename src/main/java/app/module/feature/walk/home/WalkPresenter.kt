/*
 * A single entry point that hands a presenter the WalkView it drives.
 */
package app.module.feature.walk.home

import app.walk.home.contract.view.WalkView

/** Feeds the vest home's step card. */
interface WalkPresenter {
    fun attachView(view: WalkView)
}
