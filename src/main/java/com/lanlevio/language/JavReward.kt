/*
 * Java callback that runs once the reward step has finished.
 */
package com.lanlevio.language

interface JavReward {
    fun showReward()
}
