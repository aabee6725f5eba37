package com.evmetec.entity;

/**
 * This class serves to identify
 * which type of capsule is used
 *
 */
public enum ECapsule {
    /**
     * valueOf matches these names case-sensitively; ordinal() follows this order.
     */
    White,
    Black,
    Brown,
    Orange,
    Silver
}
