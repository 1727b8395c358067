/*
 * Java callback that runs after the interstitial step finishes.
 */
package com.lanlevio.language

interface JavAction {
    fun showInter()
}
