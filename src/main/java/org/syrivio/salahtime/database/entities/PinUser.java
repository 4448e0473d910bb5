package org.syrivio.salahtime.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public final class PinUser implements Serializable {

    /**
     * The constructor leaves this at 0, so Room assigns a fresh id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String name;

    private String phone;

    private String totalAmount;

    public PinUser(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getTotalAmount() {
        return this.totalAmount;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
