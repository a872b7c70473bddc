/*
 * Health wallet record: six text fields in its own ORMLite table, carried to and from the editor
 * as a string array in the order values() builds.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class HealthAndHygiene extends WalletRecord {
    @DatabaseField
    public String title;
    @DatabaseField
    public String doctor;
    @DatabaseField
    public String hospital;
    @DatabaseField
    public String phoneNumber;
    @DatabaseField
    public String memberNumber;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{title, doctor, hospital, phoneNumber, memberNumber, note};
    }

    @Override
    public void setValues(String[] values) {
        title = values[0];
        doctor = values[1];
        hospital = values[2];
        phoneNumber = values[3];
        memberNumber = values[4];
        note = values[5];
    }
}
