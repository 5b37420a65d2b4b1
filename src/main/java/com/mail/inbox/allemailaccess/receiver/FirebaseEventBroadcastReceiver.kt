/*
 * Turns broadcasts carrying a custom event into Firebase Analytics events. Only broadcasts with
 * the action "custom_firebase_event" are handled. Each one goes to MetaLogger first. It is then
 * logged to Firebase only if it has a non-empty event name and the event type "firebase". Optional
 * image name and full text extras are added to the event's parameter bundle under fixed keys.
 */
package com.mail.inbox.allemailaccess.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.google.firebase.analytics.FirebaseAnalytics

import daily.notes.notepad.todolist.helper.MetaLogger

class FirebaseEventBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action != null) {
            if (action == "custom_firebase_event") {
                // MetaLogger receives every matching broadcast, including those that the Firebase
                // check below rejects.
                MetaLogger.logEvent(intent)

                val fla = FirebaseAnalytics.getInstance(context)
                val eventName = intent.getStringExtra("eventName")
                val imageName = intent.getStringExtra("imageName")
                val fullText = intent.getStringExtra("fullText")
                // A missing event type comes back as null, and TextUtils.equals then returns
                // false, so nothing is sent to Firebase.
                val eventType = intent.getStringExtra("eventType")

                // Sanity check
                if (eventName != null && eventName.isNotEmpty() &&
                    TextUtils.equals("firebase", eventType)
                ) {
                    // If the sender passed no parameter bundle, an empty one is created so the
                    // image and text values still have a place to go.
                    var eventParams = intent.getBundleExtra("eventParams")
                    if (eventParams == null) {
                        eventParams = Bundle()
                    }

                    if (imageName != null) {
                        eventParams.putString("image_name", imageName)
                    }
                    if (fullText != null) {
                        eventParams.putString("full_text", fullText)
                    }

                    // Send event
                    fla.logEvent(eventName, eventParams)
                }
            }
        }
    }
}
