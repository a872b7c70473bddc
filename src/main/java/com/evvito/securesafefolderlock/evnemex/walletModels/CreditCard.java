/*
 * Payment-card wallet record kept in its own ORMLite table; its eight fields travel as a string
 * array, and values() and setValues() must keep the same positions.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class CreditCard extends WalletRecord {
    @DatabaseField
    public String cardName;
    @DatabaseField
    public String holderName;
    @DatabaseField
    public String cardNumber;
    @DatabaseField
    public String expiryDate;
    @DatabaseField
    public String cvv;
    @DatabaseField
    public String pin;
    @DatabaseField
    public String bankPhone;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{cardName, holderName, cardNumber, expiryDate, cvv, pin, bankPhone, note};
    }

    @Override
    public void setValues(String[] values) {
        cardName = values[0];
        holderName = values[1];
        cardNumber = values[2];
        expiryDate = values[3];
        cvv = values[4];
        pin = values[5];
        bankPhone = values[6];
        note = values[7];
    }
}
