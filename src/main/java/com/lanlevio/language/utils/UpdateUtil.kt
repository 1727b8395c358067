/*
 * Uses the Play Core update manager; nothing happens if the query fails or no immediate update is
 * allowed.
 */
package com.lanlevio.language.utils

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

// Asks the store for an update and starts the update flow when one is offered.
class UpdateUtil(private val activity: Activity) {
    fun checkAppUpdate() {
        val manager = AppUpdateManagerFactory.create(activity)
        manager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                // Request code 1 is how the activity's onActivityResult recognises the update
                // result; IMMEDIATE shows a full-screen flow until the update finishes or is
                // cancelled.
                manager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 1)
            }
        }
    }
}
