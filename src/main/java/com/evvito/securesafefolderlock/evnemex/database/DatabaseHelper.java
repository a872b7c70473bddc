/*
 * Opens the ORMLite-backed SQLite database and makes sure every model in TABLES has a table.
 * Activities get typed DAOs through the getters, each of which goes through dao() so SQL errors
 * surface as unchecked exceptions.
 */
package com.evvito.securesafefolderlock.evnemex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evvito.securesafefolderlock.evnemex.model.AppListInfo;
import com.evvito.securesafefolderlock.evnemex.model.HideContact;
import com.evvito.securesafefolderlock.evnemex.model.HideMovie;
import com.evvito.securesafefolderlock.evnemex.model.HideMusic;
import com.evvito.securesafefolderlock.evnemex.model.HidePhoto;
import com.evvito.securesafefolderlock.evnemex.model.Intruder;
import com.evvito.securesafefolderlock.evnemex.model.Notepad;
import com.evvito.securesafefolderlock.evnemex.walletModels.ATM;
import com.evvito.securesafefolderlock.evnemex.walletModels.BankAccount;
import com.evvito.securesafefolderlock.evnemex.walletModels.BusinessCard;
import com.evvito.securesafefolderlock.evnemex.walletModels.BusinessInfo;
import com.evvito.securesafefolderlock.evnemex.walletModels.CreditCard;
import com.evvito.securesafefolderlock.evnemex.walletModels.Ecommerce;
import com.evvito.securesafefolderlock.evnemex.walletModels.EmailAccount;
import com.evvito.securesafefolderlock.evnemex.walletModels.GeneralPurpose;
import com.evvito.securesafefolderlock.evnemex.walletModels.HealthAndHygiene;
import com.evvito.securesafefolderlock.evnemex.walletModels.IdCard;
import com.evvito.securesafefolderlock.evnemex.walletModels.Insurance;
import com.evvito.securesafefolderlock.evnemex.walletModels.License;
import com.evvito.securesafefolderlock.evnemex.walletModels.Passport;
import com.evvito.securesafefolderlock.evnemex.walletModels.SocialNetwork;
import com.evvito.securesafefolderlock.evnemex.walletModels.WebAccount;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The vault's database, Secret.db: hidden media, notes, intruders, locked apps and wallet records.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "Secret.db";
    /**
     * Raising this number makes the helper call onUpgrade on devices holding an older database.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Tables are created in this order; adding a model here creates its table on the next create
     * or upgrade.
     */
    private static final Class<?>[] TABLES = {AppListInfo.class, Intruder.class, HidePhoto.class, HideMovie.class,
            HideMusic.class, Notepad.class, HideContact.class, ATM.class, IdCard.class, Insurance.class, License.class,
            BankAccount.class, CreditCard.class, Passport.class, BusinessInfo.class, GeneralPurpose.class, BusinessCard.class,
            WebAccount.class, EmailAccount.class, HealthAndHygiene.class, SocialNetwork.class, Ecommerce.class};

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                // createTableIfNotExists makes a rerun harmless, because existing tables are left
                // alone.
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            // Any failure aborts with an unchecked exception, so the database never opens with
            // tables missing.
            throw new IllegalStateException("Cannot create the tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // An upgrade only adds tables that do not exist yet. Existing tables and their columns are
        // left as they were.
        onCreate(database, connectionSource);
    }

    /**
     * Turns getDao's checked SQLException into IllegalStateException, so the getters and their
     * callers need no try block.
     */
    private <T> Dao<T, Integer> dao(Class<T> table) {
        try {
            return getDao(table);
        } catch (SQLException e) {
            throw new IllegalStateException("Cannot open the table of " + table.getSimpleName(), e);
        }
    }

    /**
     * Each getter returns the DAO for one model class, keyed by an Integer id.
     */
    public Dao<AppListInfo, Integer> getAppListDao() {
        return dao(AppListInfo.class);
    }

    public Dao<Intruder, Integer> getIntruderDao() {
        return dao(Intruder.class);
    }

    public Dao<HidePhoto, Integer> getHidePhotoDao() {
        return dao(HidePhoto.class);
    }

    public Dao<HideMovie, Integer> getHideMovieDao() {
        return dao(HideMovie.class);
    }

    public Dao<HideMusic, Integer> getHideMusicDao() {
        return dao(HideMusic.class);
    }

    public Dao<Notepad, Integer> getNotepadDao() {
        return dao(Notepad.class);
    }

    public Dao<HideContact, Integer> getContactDao() {
        return dao(HideContact.class);
    }

    public Dao<ATM, Integer> getAtmDao() {
        return dao(ATM.class);
    }

    public Dao<IdCard, Integer> getIdCardDao() {
        return dao(IdCard.class);
    }

    public Dao<Insurance, Integer> getInsuranceDao() {
        return dao(Insurance.class);
    }

    public Dao<License, Integer> getLicenseDao() {
        return dao(License.class);
    }
}
