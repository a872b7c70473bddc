/*
 * Licence wallet record kept in its own ORMLite table; values() and setValues() move its six
 * fields as a string array in one agreed order.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class License extends WalletRecord {
    @DatabaseField
    public String licenseType;
    @DatabaseField
    public String holderName;
    @DatabaseField
    public String licenseNumber;
    @DatabaseField
    public String issueDate;
    @DatabaseField
    public String expiryDate;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{licenseType, holderName, licenseNumber, issueDate, expiryDate, note};
    }

    @Override
    public void setValues(String[] values) {
        licenseType = values[0];
        holderName = values[1];
        licenseNumber = values[2];
        issueDate = values[3];
        expiryDate = values[4];
        note = values[5];
    }
}
