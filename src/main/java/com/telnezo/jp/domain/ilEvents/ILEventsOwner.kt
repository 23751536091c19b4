package com.telnezo.jp.domain.ilEvents

class ILEventsOwner: EventsOwner {

    private val observers = ArrayList<ILEventsObserver>()

    private fun notifyAll(event: ILEvent) {
        // A copy: an observer may unsubscribe itself from its handler (logout, password change).
        for (observer in observers.toList()) {
            // Only public methods, inherited ones included, are found here.
            val methods = observer::class.java.methods
            for (method in methods) {
                // methods without the annotation yield null and are skipped via the caught NPE
                try {
                    method.getAnnotation(OnILEvent::class.java)
                        .apply {
                            // Handlers are invoked without arguments.
                            if (value == event) method.invoke(observer)
                        }
                } catch (ignore: NullPointerException) {
                }
            }
        }
    }

    override fun onEvent(event: ILEvent) {
        notifyAll(event)
    }

    override fun subscribe(observer: ILEventsObserver) {
        // Duplicate subscriptions are ignored, so each observer is notified once.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    override fun unsubscribe(observer: ILEventsObserver) {
        if (observers.contains(observer)) {
            observers.remove(observer)
        }
    }

}
