// Stand-in for io.karn.notify.entities.NotifyConfig of Notify, the maker's notification library
// (not to be fetched): the defaults every new notification starts from.
package io.karn.notify.entities

class NotifyConfig {
    var defaultHeader: Payload.Header = Payload.Header()

    fun header(init: Payload.Header.() -> Unit): NotifyConfig {
        defaultHeader.init()
        return this
    }
}
