/*
 * Database row for a card, kept in a table of its own with its own generated id; it does not
 * extend WalletRecord, so its columns are read and written by name, not through a values array.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class ATM implements Serializable {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String cardName, bankName, pin, holderName, cardNumber, accountNumber, phoneNumber, url;
    @DatabaseField
    public String custom1, custom2, custom3, custom4, custom5;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
