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
        assertTrue(new Select().from(com.fenmelor.pic.model.Articulo.class).count() > 0);
    }

    @Test
    public void downloadsTheArticlePicturesWhenAsked() {
        signIn("101", "1234");
        String pictures = current().getString(com.fenmelor.axum2.R.string.ask_for_images_download);
        assertTrue(waitFor(() -> dialogTexts(current()).contains(pictures), 60_000));
        clickText(current(), current().getString(com.fenmelor.axum2.R.string.accept));
        assertTrue(waitFor(() -> destination() == com.fenmelor.axum2.R.id.updateSuccessfulFragment, 60_000));
        String[] files = new java.io.File(com.fenmelor.pic.model.MyApp.getArticlePhotosDir()).list();
        assertTrue(files != null && files.length > 0);
    }
}
