package com.dravelio.ring.health.meditation.model;

/** Posted when a class's history was saved: the time spent on sport changed. */
public class SportTimeUpdateEvent {
}
