/*
 * Insurance-policy wallet record: eight text columns in the class's own ORMLite table, exchanged
 * with the editor through a string array whose positions both methods share.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Insurance extends WalletRecord {
    @DatabaseField
    public String company;
    @DatabaseField
    public String policyNumber;
    @DatabaseField
    public String holderName;
    @DatabaseField
    public String policyType;
    @DatabaseField
    public String premium;
    @DatabaseField
    public String renewalDate;
    @DatabaseField
    public String phoneNumber;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{company, policyNumber, holderName, policyType, premium, renewalDate, phoneNumber, note};
    }

    @Override
    public void setValues(String[] values) {
        company = values[0];
        policyNumber = values[1];
        holderName = values[2];
        policyType = values[3];
        premium = values[4];
        renewalDate = values[5];
        phoneNumber = values[6];
        note = values[7];
    }
}
