/*
 * Business-card wallet record stored by ORMLite in its own table, one column per field, with
 * values() and setValues() mapping the eight fields to and from a string array by position.
 */
package com.evvito.securesafefolderlock.evnemex.walletModels;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class BusinessCard extends WalletRecord {
    @DatabaseField
    public String name;
    @DatabaseField
    public String company;
    @DatabaseField
    public String jobTitle;
    @DatabaseField
    public String phoneNumber;
    @DatabaseField
    public String email;
    @DatabaseField
    public String website;
    @DatabaseField
    public String address;
    @DatabaseField
    public String note;

    @Override
    public String[] values() {
        return new String[]{name, company, jobTitle, phoneNumber, email, website, address, note};
    }

    @Override
    public void setValues(String[] values) {
        name = values[0];
        company = values[1];
        jobTitle = values[2];
        phoneNumber = values[3];
        email = values[4];
        website = values[5];
        address = values[6];
        note = values[7];
    }
}
