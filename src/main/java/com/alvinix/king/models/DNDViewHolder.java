/*
 * Wraps one int position, set by the constructor from an adapter position.
 */
package com.alvinix.king.models;

public class DNDViewHolder {
    public int posistion;

    public DNDViewHolder(int adapterPosition) {
        this.posistion=adapterPosition;
    }
}
