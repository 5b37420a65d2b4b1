/*
 * Callbacks through which banner loaders report SDK ad events.
 */
package daily.notes.notepad.todolist.ads

interface AdEventListener {
    fun onAdLoaded(adView: Any?)
    fun onLoadError(errorCode: String?)
    fun onAdImpression()
    fun onAdClosed()
}
