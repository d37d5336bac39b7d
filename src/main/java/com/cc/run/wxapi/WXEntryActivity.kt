/*
 * Empty activity that keeps BaseActivity's behavior unchanged.
 */
package com.cc.run.wxapi

import app.activity.BaseActivity

class WXEntryActivity : BaseActivity() {

}
