package com.fenmelor.pic.update;

import static org.junit.Assert.assertTrue;

import com.activeandroid.query.Select;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

/** J06: the download after the sign-in fills the local database from the server stand-in. */
public class UpdateTest extends AppTestCase {

    @Test
    public void downloadsTheDayIntoTheDatabase() {
        signInAndDownload();
        assertTrue(new Select().from(com.fenmelor.pic.model.Cliente.class).count() > 0);
    }
}
