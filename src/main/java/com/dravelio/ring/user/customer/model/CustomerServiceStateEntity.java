/*
 * Holds a server reply as a status number and a nested State carrying one count; it has only
 * getters, so callers read it and never change it.
 */
package com.dravelio.ring.user.customer.model;

/**
 * The support and device servers' answer: status 0 when the request was served, and the number it
 * asked for (tickets, unread tickets, activations) in state.num.
 */
public class CustomerServiceStateEntity {
    private int status;
    private State state;

    public int getStatus() {
        return status;
    }

    public State getState() {
        return state;
    }

    public static class State {
        private int num;

        public int getNum() {
            return num;
        }
    }
}
