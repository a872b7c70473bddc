/*
 * Passport wallet record with seven text columns in its own ORMLite table, read out by values()
 * and written back by setValues() through the same positional string array.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Passport extends WalletRecord {
    @DatabaseField
    public String passportNumber;
    @DatabaseField
    public String fullName;
    @DatabaseField
    public String nationality;
    @DatabaseField
    public String issueDate;
    @DatabaseField
    public String expiryDate;
    @DatabaseField
    public String issuePlace;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{passportNumber, fullName, nationality, issueDate, expiryDate, issuePlace, note};
    }

    @Override
    public void setValues(String[] values) {
        passportNumber = values[0];
        fullName = values[1];
        nationality = values[2];
        issueDate = values[3];
        expiryDate = values[4];
        issuePlace = values[5];
        note = values[6];
    }
}
