/*
 * Keeps a table of codes with one row per code, replaced wholesale: updateDb deletes every row and
 * resets the autoincrement sequence, then generaTabla saves each space-separated code from the
 * input in one transaction.
 */
package com.fenmelor.pic.model;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.util.SQLiteUtils;
import com.fenmelor.pic.data.SinCensarQueries;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.StringUtils;

@Table(name = "SinCensar")
public class SinCensar extends EntityBase<SinCensar> {

	public SinCensar() {

	}

	public static void deleteDb() {
		ActiveAndroid.beginTransaction();
		try {
			new Delete().from(SinCensar.class).execute();
			SQLiteUtils.execSql("DELETE FROM SQLITE_SEQUENCE WHERE NAME = 'SinCensar'");
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	private static void generaTabla(String resultado) {
		String[] surveys = StringUtils.split(resultado, ' ');
		ActiveAndroid.beginTransaction();
		try {
			for (String survey : surveys) {
				// Empty tokens, such as those produced by doubled spaces, are skipped.
				if (!survey.equals("")) {
					SinCensar sinCensar = new SinCensar();
					sinCensar.codigo = survey;
					sinCensar.save();
				}
			}
			ActiveAndroid.setTransactionSuccessful();
		} finally {
			ActiveAndroid.endTransaction();
		}
	}

	public static SinCensarQueries getAll() {
		return new SinCensarQueries();
	}

	public static void updateDb(String resultado) throws Exception {
		deleteDb();
		generaTabla(resultado);
	}

}
