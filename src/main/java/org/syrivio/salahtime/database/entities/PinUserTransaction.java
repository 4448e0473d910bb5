/*
 * Room entity for one transaction row: a note, an amount, a type, a creation time kept as text,
 * and parentId holding the int id of the record it belongs to.
 */
package org.syrivio.salahtime.database.entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public final class PinUserTransaction implements Serializable {

    /**
     * The constructor never sets this, so it stays 0 and Room generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String note;
    /**
     * Amount and createdOn are stored as plain strings; nothing here parses or validates them, so
     * sums or date sorting depend on callers.
     */
    private String amount;
    private String createdOn;
    private String transactionType;
    private int parentId;


    public PinUserTransaction(String note, String amount, int parentId, String transactionType, String createdOn) {
        this.note = note;
        this.amount = amount;
        this.parentId = parentId;
        this.transactionType = transactionType;
        this.createdOn = createdOn;
    }

    public final String getAmount() {
        return this.amount;
    }

    public final String getCreatedOn() {
        return this.createdOn;
    }

    public final int getId() {
        return this.id;
    }

    public final String getNote() {
        return this.note;
    }

    public final int getParentId() {
        return this.parentId;
    }

    public final String getTransactionType() {
        return this.transactionType;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public final void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

}
