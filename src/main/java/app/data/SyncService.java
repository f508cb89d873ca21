/*
 * Copies the app's local database tables into the shared session held by MyApp's sessionManager,
 * and downloads server data into those tables before reloading the matching session copies. Most
 * load methods run one query and hand the result to a session setter. Several of them chain others
 * (loadCatalogs, loadArticulos, loadCombos) so that dependent lists are refreshed together, and
 * syncAll runs them all before notifying session listeners. Most download methods take a service
 * from the app's service provider, give it requestConfig for progress callbacks, check the
 * response, update a table, reload the session copy and return a status message. checkLicense
 * reads the stored license from SharedPreferences, and applyLicenseFlags turns its comma-separated
 * fields into session flags after resetFlags has cleared them.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.activeandroid.ActiveAndroid;
import com.fenmelor.pic.model.Accion;
import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.ArticuloSugerido;
import com.fenmelor.pic.model.Bonificacion;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.Combo;
import com.fenmelor.pic.model.ComboAlcance;
import com.fenmelor.pic.model.ComboComponente;
import com.fenmelor.pic.model.Comprobante;
import com.fenmelor.pic.model.FormaDePago;
import com.fenmelor.pic.model.Inversion;
import com.fenmelor.pic.model.Iva;
import com.fenmelor.pic.model.Linea;
import com.fenmelor.pic.model.MotivoDeCambio;
import com.fenmelor.pic.model.MotivoDeNoCompra;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Objetivo;
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.model.Percepcion;
import com.fenmelor.pic.model.PerfectStore;
import com.fenmelor.pic.model.Question;
import com.fenmelor.pic.model.Ramo;
import com.fenmelor.pic.model.Rubro;
import com.fenmelor.pic.model.Setting;
import com.fenmelor.pic.model.SinCensar;
import com.fenmelor.pic.model.Survey;
import com.fenmelor.pic.model.SurveySection;
import com.fenmelor.pic.model.Vendedor;
import com.fenmelor.pic.model.Zona;
import com.fenmelor.pic.model.calretix.CalreTix;
import com.fenmelor.pic.model.checkin.CheckinEntity;
import com.fenmelor.pic.model.contactos.Contacto;
import com.fenmelor.pic.model.contactos.ContactoLlamada;
import com.fenmelor.pic.model.dto.ComboDto;
import com.fenmelor.pic.services.ArticuloService;
import com.fenmelor.pic.services.AnswerService;
import com.fenmelor.pic.services.ClientRouteService;
import com.fenmelor.pic.services.ComboService;
import com.fenmelor.pic.services.HttpRequest;
import com.fenmelor.pic.services.ObjectivesService;
import com.fenmelor.pic.services.PerfectStoreService;
import com.fenmelor.pic.services.PhotoService;
import com.fenmelor.pic.util.ApiException;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.EntityBase;
import com.fenmelor.pic.util.StringUtils;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import app.calretix.CalreTixRepository;
import app.backup.FeatureFlags;
import app.dto.ProfileItem;
import app.event.MessageEvent;
import app.repository2.AppPreferencesRepository;
import app.repository2.ArticuloRepository;
import app.repository2.ClienteDiaVisitaRepository;
import app.repository2.ClienteRepository;
import app.repository2.PedidoRepository;
import app.result.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Single shared instance whose own state is only serverDate, requestConfig and the injected
 * repositories; everything it loads is written into MyApp's global sessionManager.
 */
@Singleton
public class SyncService {
    /**
     * Date text from the "Fecha" header of the last client download. It stays null until
     * downloadClientes runs, and each call overwrites it even when the response carries no data.
     */
    public String serverDate = null;
    /**
     * Progress callback set through withRequestConfig and handed to each service before a
     * download, so every later download uses the last value set.
     */
    public HttpRequest.UploadProgress requestConfig;

    /**
     * Catalog repository: supplies the article list for loadArticulos and imports the downloaded
     * article body.
     */
    public final ArticuloRepository catalogo;
    /**
     * Client repository: supplies visitable clients and the selected client, and builds client
     * data from the downloaded route.
     */
    public final ClienteRepository articuloRepo;
    /**
     * Visit-day repository: planned visits, visit days, and visit scheduling after a client
     * download.
     */
    public final ClienteDiaVisitaRepository helper;
    public final PedidoRepository pedidoRepo;
    /**
     * Source of the blocked articles read by loadArticulosFiltrados.
     */
    public final CalreTixRepository bloqueoRepo;
    /**
     * Preferences repository whose isNotificationsEnabled result gates loadVendedor and is passed
     * to the client import.
     */
    public final AppPreferencesRepository session;

    public SyncService(ClienteRepository articuloRepo, ClienteDiaVisitaRepository helper, ArticuloRepository catalogo, PedidoRepository pedidoRepo, CalreTixRepository bloqueoRepo, AppPreferencesRepository session) {
        this.articuloRepo = articuloRepo;
        this.helper = helper;
        this.catalogo = catalogo;
        this.pedidoRepo = pedidoRepo;
        this.bloqueoRepo = bloqueoRepo;
        this.session = session;
    }

    /**
     * Loads every survey with its sections, each section's questions and the survey's conditions.
     * It calls each getter with true and stores the result back on the object, so callers receive
     * fully populated surveys. It is static because it uses no instance state.
     */
    public static List<Survey> loadSurveys() {
        List<Survey> surveys = Survey.getAll().execute();
        for (Survey survey : surveys) {

            survey.setSurveySections(survey.getSections(true));

            for (SurveySection section : survey.getSections()) {
                section.setQuestionList(section.getQuestions(true));
            }

            survey.setConditions(survey.getConditions(true));
        }
        return surveys;
    }

    /**
     * Reads all call records, stores them in the session and returns the same list to the caller.
     */
    public List<ContactoLlamada> loadLlamadas() {

        List<ContactoLlamada> contactosLlamada = ContactoLlamada.getAll().execute();

        MyApp.getInstance().sessionManager.setLlamadas(contactosLlamada);
        return contactosLlamada;

    }

    /**
     * Reads all contacts, stores them in the session and returns the same list.
     */
    public List<Contacto> loadContactos() {

        List<Contacto> contactos = Contacto.getAll().execute();

        MyApp.getInstance().sessionManager.setContactos(contactos);
        return contactos;
    }

    /**
     * Reloads every session copy from the local tables. loadVendedor runs first, and loadCatalogs
     * loads clients, visits, zones and ramos before articles and combos. notifyDataChanged runs
     * last, so listeners are told only after every list has been replaced.
     */
    public void syncAll() {

        loadVendedor();
        loadPedidos();
        loadAnswers();
        loadCatalogs();
        loadArticulos();
        loadCombos();
        loadSinCensar();
        loadIvas();
        loadPercepciones();
        loadBonificaciones();
        loadCensos();
        loadMotivosCambio();
        loadFormasPago();
        loadMotivosNoCompra();
        loadInversiones();
        loadAcciones();
        loadComprobantes();
        loadCheckins();
        loadLlamadas();
        loadContactos();
        notifyDataChanged();
    }

    /**
     * Rebuilds the session's license fields from the "keysP" SharedPreferences and returns true
     * when a license status was read. The pin, expiration date, code and signature are cleared
     * first, so a missing preference leaves them empty. "-" marks the absence of a license and is
     * also used when any read or decode throws.
     */
    public boolean checkLicense(Context context) {
        // Obtengo los parametros
        MyApp.getInstance().sessionManager.setPin("");
        MyApp.getInstance().sessionManager.setExpirationDate("");
        MyApp.getInstance().sessionManager.setLicenseCode("");
        MyApp.getInstance().sessionManager.setLicenseSignature("");
        String licenseStatus = "-";

        try {
            SharedPreferences sp = context.getSharedPreferences("keysP", Context.MODE_PRIVATE);

            // Each stored preference goes through StringUtils.decode. A missing key is skipped and
            // keeps the cleared value.
            String ms = sp.getString("empresa_caracteristica", null);
            if (ms != null) {
                licenseStatus = StringUtils.decode(ms);
            }

            String fv = sp.getString("fechaVence", null);
            if (fv != null) {
                MyApp.getInstance().sessionManager.setExpirationDate(StringUtils.decode(fv));
            }

            String pin = sp.getString("pin", null);
            if (pin != null) {
                MyApp.getInstance().sessionManager.setPin(StringUtils.decode(pin));
            }
        } catch (Exception e1) {
            System.out.println("LicenseManager " + e1);
            licenseStatus = "-";
        }

        // The status is stored in the session and read back, so the check below works on the
        // session's value.
        MyApp.getInstance().sessionManager.setLicenseStatus(licenseStatus);

        String ms = MyApp.getInstance().sessionManager.getLicenseStatus();
        if (!ms.equals("-")) {
            // The status is split on '|'. The first part, trimmed, becomes the license code, and a
            // second part, when present, becomes the signature and is parsed as flags. Example:
            // "ABC|D,LP,10,SC,P,OBS,FE" gives code "ABC" and flag fields D, LP, 10 and so on.
            // Without a second part applyLicenseFlags is not called, so the flags keep whatever
            // the session already held.
            String[] ms2 = StringUtils.split(MyApp.getInstance().sessionManager.getLicenseStatus(), '|');
            if (ms2.length > 1) {
                ms = ms2[1];
                MyApp.getInstance().sessionManager.setLicenseSignature(ms);
                applyLicenseFlags(ms);
            }
            MyApp.getInstance().sessionManager.setLicenseCode(ms2[0].trim());
            // Service URLs and the seller are set only for a read license, using the company code
            // already in the session.
            setServiceUrls(MyApp.getInstance().sessionManager.getEmpresa());
            loadVendedor();

            return true;
        }
        return false;
    }


    /**
     * Loads the planned visits, then the clients' visit-day indices, then the visit days stored as
     * ids.
     */
    public void loadVisitasDia() {
        MyApp.getInstance().sessionManager.setVisitasDia(helper.getVisitasPlanificadas());
        loadClienteIndices();
        loadIds();
    }

    public void loadClienteIndices() {
        MyApp.getInstance().sessionManager.setClienteIndices(Cliente.cargarDiasVisitasByZona());
    }

    public void loadCodigoIds() {
        MyApp.getInstance().sessionManager.setTotalesPorCliente(Cliente.cargarEstadosDeUltimaVisitaPorCliente());
    }

    public void loadFormasPago() {
        MyApp.getInstance().sessionManager.setFormasPago(FormaDePago.getAll().execute());
    }

    /**
     * Reads the ANDROID_ID value through the content resolver and stores it in the session.
     */
    public void loadAndroidId(Context context) {
        MyApp.getInstance().sessionManager.setAndroidId(Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public void loadInversiones() {
        MyApp.getInstance().sessionManager.setInversiones(Inversion.getAll().execute());
    }

    /**
     * The database list is used when it has at least one row. With zero rows, the
     * session gets a single IVA_DEFAULT entry with value 0.0.
     */
    public void loadIvas() {
        List<Iva> ivas = Iva.getAll().execute();
        if (ivas.size() > 0) {
            MyApp.getInstance().sessionManager.setIvas(ivas);
        } else {
            ivas = new ArrayList<Iva>();
            Iva iva = new Iva();
            iva.codigo = "IVA_DEFAULT";
            iva.valor = 0.0;
            ivas.add(iva);
            MyApp.getInstance().sessionManager.setIvas(ivas);
        }
    }

    public void loadLineas() {
        MyApp.getInstance().sessionManager.setLineas(Linea.getAll().execute());
    }

    public void loadMotivosNoCompra() {
        MyApp.getInstance().sessionManager.setMotivosNoCompra(MotivoDeNoCompra.getAll().execute());
    }

    public void loadMotivosCambio() {
        MyApp.getInstance().sessionManager.setMotivosCambio(MotivoDeCambio.getAll().execute());
    }

    /**
     * Loads the closed orders. For each one it clears the combo items of the items fetched from
     * the repository, then sets the order's own item list to null before the orders go into the
     * session. A null result from the repository is stored and returned as is.
     */
    public List<Pedido> loadPedidos() {
        List<Pedido> pedidos = pedidoRepo.getPedidosClosed();
        if (pedidos != null && pedidos.size() > 0) {
            for (Pedido p : pedidos) {
                List<PedidoItem> items = pedidoRepo.getPedidoItemsList(p);
                if (items != null) {
                    for (PedidoItem item : items) {
                        item.clearComboItems();
                    }
                }
                p.setItems(null);
            }
        }
        MyApp.getInstance().sessionManager.setPedidos(pedidos);
        return pedidos;
    }

    /**
     * Both amounts are zeroed first, so a table with no rows leaves them at 0.0. With rows, only
     * the first row is used: its valor becomes the maximum and its apartirDe the minimum.
     */
    public void loadPercepciones() {
        // Percepciones;
        List<Percepcion> percepciones = Percepcion.getAll().execute();
        MyApp.getInstance().sessionManager.setPercepciones(percepciones);
        MyApp.getInstance().sessionManager.setMontoMaximo(0.0);
        MyApp.getInstance().sessionManager.setMontoMinimo(0.0);
        if (percepciones.size() > 0) {
            Percepcion percepcion = percepciones.get(0);
            MyApp.getInstance().sessionManager.setMontoMaximo(percepcion.valor);
            MyApp.getInstance().sessionManager.setMontoMinimo(percepcion.apartirDe);
        }
    }

    public void loadPerfectStore() {
        MyApp.getInstance().sessionManager.setPerfectStore(PerfectStore.getAll().execute());
    }

    /**
     * hasCensos reflects whether at least one survey was loaded: true for one or more, false for
     * an empty table.
     */
    public void loadCensos() {
        MyApp.getInstance().sessionManager.setCensos(loadSurveys());
        if (MyApp.getInstance().sessionManager.getCensos().size() > 0)
            MyApp.getInstance().sessionManager.setHasCensos(true);
        else
            MyApp.getInstance().sessionManager.setHasCensos(false);
    }

    /**
     * The codes come from the session's own clienteCensoPorCodigo, not from a table query.
     */
    public void loadPedidoItemCodigos() {
        MyApp.getInstance().sessionManager.setPedidoItemCodigos(MyApp.getInstance().sessionManager.clienteCensoPorCodigo());
    }

    public void loadRamos() {
        MyApp.getInstance().sessionManager.setRamos(Ramo.getAll().execute());
    }

    public void loadAnswers() {
        MyApp.getInstance().sessionManager.setRespuestas(Answer.getAll().execute());
    }

    public void loadRubros() {
        MyApp.getInstance().sessionManager.setRubros(Rubro.getAll().execute());
    }

    /**
     * Parses the comma-separated license flag string into session flags, reading each flag from a
     * fixed field position. With fewer than seven fields it returns before anything is reset,
     * leaving the previous flags in place. Otherwise resetFlags clears everything and only
     * matching fields turn flags on. Any exception inside stops parsing at that point and is
     * swallowed, so fields after the failure keep their reset values.
     */
    public void applyLicenseFlags(String ms) {
        // Flags de la licencia separados por coma; se requieren al menos 7
        String[] ml = ms.split(",");

        // This guarantees that fields 0 to 6 exist below; fields from 7 on are checked against
        // ml.length before being read.
        if (ml.length < 7)
            return;

        resetFlags();

        // Field 0 selects one delivery mode. The comparisons ignore case and the tokens all
        // differ, so at most one of these blocks runs. A token matching none leaves Delivery and
        // DB at their reset false.
        try {
            if (ml[0].equalsIgnoreCase("D")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(true);
                MyApp.getInstance().sessionManager.setFlagDB(false);
            }
            if (ml[0].equalsIgnoreCase("!D")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(true);
                MyApp.getInstance().sessionManager.setFlagDB(false);
                MyApp.getInstance().sessionManager.setFlagNoDB(true);
            }
            if (ml[0].equalsIgnoreCase("DB")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(false);
                MyApp.getInstance().sessionManager.setFlagDB(true);
            }

            if (ml[0].equalsIgnoreCase("!DB")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(false);
                MyApp.getInstance().sessionManager.setFlagDB(true);
                MyApp.getInstance().sessionManager.setFlagNoDB(true);
            }

            if (ml[0].equalsIgnoreCase("DB?")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(false);
                MyApp.getInstance().sessionManager.setFlagDB(true);
                MyApp.getInstance().sessionManager.setFlagDBQuestion(true);
            }

            if (ml[0].equalsIgnoreCase("!DB?")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(false);
                MyApp.getInstance().sessionManager.setFlagDB(true);
                MyApp.getInstance().sessionManager.setFlagNoDB(true);
                MyApp.getInstance().sessionManager.setFlagDBQuestion(true);
            }


            if (ml[0].equalsIgnoreCase("D!B")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(false);
                MyApp.getInstance().sessionManager.setFlagDB(true);
                MyApp.getInstance().sessionManager.setFlagNoDB(false);
                MyApp.getInstance().sessionManager.setFlagDBQuestion(false);
                MyApp.getInstance().sessionManager.setFlagDNoB(true);
            }

            if (ml[0].equalsIgnoreCase("D+")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(true);
                MyApp.getInstance().sessionManager.setFlagPlus(true);

            }

            if (ml[0].equalsIgnoreCase("DTB")) {
                MyApp.getInstance().sessionManager.setFlagDelivery(true);
                MyApp.getInstance().sessionManager.setFlagDB(false);
                MyApp.getInstance().sessionManager.setFlagDTB(true);
            }

            // Field 1 turns on LP, alone or with LPD or LPNPC, and then reads field 2 as the day
            // limit. A non-numeric field 2 is ignored and the limit stays at the 5 set by
            // resetFlags. Example: "LP,abc" keeps 5, while "LP,10" gives 10.
            if (ml[1].equalsIgnoreCase("LP")) {
                MyApp.getInstance().sessionManager.setFlagLP(true);
                try {
                    int dias = Integer.parseInt(ml[2]);
                    MyApp.getInstance().sessionManager.setLpLimit(dias);
                } catch (Exception e1) {
                }
            } else if (ml[1].equalsIgnoreCase("LPD")) {
                MyApp.getInstance().sessionManager.setFlagLP(true);
                MyApp.getInstance().sessionManager.setFlagLPD(true);
                try {
                    int dias = Integer.parseInt(ml[2]);
                    MyApp.getInstance().sessionManager.setLpLimit(dias);
                } catch (Exception e1) {
                }
            } else if (ml[1].equalsIgnoreCase("LPNPC")) {
                MyApp.getInstance().sessionManager.setFlagLP(true);
                MyApp.getInstance().sessionManager.setFlagLPNPC(true);
                try {
                    int dias = Integer.parseInt(ml[2]);
                    MyApp.getInstance().sessionManager.setLpLimit(dias);
                } catch (Exception e1) {
                }
            }

            // Field 3: "SC" sets SC, and "!SC" sets both SC and NotSC.
            if (ml[3].equalsIgnoreCase("SC"))
                MyApp.getInstance().sessionManager.setFlagSC(true);
            if (ml[3].equalsIgnoreCase("!SC")) {
                MyApp.getInstance().sessionManager.setFlagSC(true);
                MyApp.getInstance().sessionManager.setFlagNotSC(true);
            }

            // Fields 4 to 7 each set a flag to whether the field equals its token, so any other
            // value turns the flag off rather than leaving it unchanged.
            MyApp.getInstance().sessionManager.setFlagPedido(ml[4].equalsIgnoreCase("P"));
            MyApp.getInstance().sessionManager.setFlagObs((ml.length > 5 && ml[5].equalsIgnoreCase("OBS")));
            MyApp.getInstance().sessionManager.setFlagFE((ml.length > 6 && ml[6].equalsIgnoreCase("FE")));
            MyApp.getInstance().sessionManager.setFlagImp((ml.length > 7 && ml[7].equalsIgnoreCase("IMP")));

            // Field 8 picks one of four combinations of Rnt, RntB, RntSN and RntC. Any other
            // value, or a missing field, sets all four to false.
            if (ml.length > 8 && ml[8].equalsIgnoreCase("RNT")) {
                MyApp.getInstance().sessionManager.setFlagRnt(true);
                MyApp.getInstance().sessionManager.setFlagRntB(false);
                MyApp.getInstance().sessionManager.setFlagRntSN(false);
                MyApp.getInstance().sessionManager.setFlagRntC(false);
            } else if (ml.length > 8 && ml[8].equalsIgnoreCase("!RNT")) {
                MyApp.getInstance().sessionManager.setFlagRnt(true);
                MyApp.getInstance().sessionManager.setFlagRntB(true);
                MyApp.getInstance().sessionManager.setFlagRntSN(false);
                MyApp.getInstance().sessionManager.setFlagRntC(false);
            } else if (ml.length > 8 && ml[8].equalsIgnoreCase("RNTSN")) {
                MyApp.getInstance().sessionManager.setFlagRnt(false);
                MyApp.getInstance().sessionManager.setFlagRntB(false);
                MyApp.getInstance().sessionManager.setFlagRntSN(true);
                MyApp.getInstance().sessionManager.setFlagRntC(false);
            } else if (ml.length > 8 && ml[8].equalsIgnoreCase("!RNTSN")) {
                MyApp.getInstance().sessionManager.setFlagRnt(false);
                MyApp.getInstance().sessionManager.setFlagRntB(false);
                MyApp.getInstance().sessionManager.setFlagRntSN(true);
                MyApp.getInstance().sessionManager.setFlagRntC(true);
            } else {
                MyApp.getInstance().sessionManager.setFlagRnt(false);
                MyApp.getInstance().sessionManager.setFlagRntB(false);
                MyApp.getInstance().sessionManager.setFlagRntSN(false);
                MyApp.getInstance().sessionManager.setFlagRntC(false);
            }

            // Field 9 has no branch for other values, so Prn, NoPrn and PrnFe then keep their
            // reset false. PRNFE is the only value that sets PrnFe.
            if (ml.length > 9 && ml[9].equalsIgnoreCase("PRN")) {
                MyApp.getInstance().sessionManager.setFlagPrn(true);
                MyApp.getInstance().sessionManager.setFlagNoPrn(false);
            } else if (ml.length > 9 && ml[9].equalsIgnoreCase("!PRN")) {
                MyApp.getInstance().sessionManager.setFlagPrn(true);
                MyApp.getInstance().sessionManager.setFlagNoPrn(true);
            } else if (ml.length > 9 && ml[9].equalsIgnoreCase("PRNFE")) {
                MyApp.getInstance().sessionManager.setFlagPrn(true);
                MyApp.getInstance().sessionManager.setFlagPrnFe(true);
                MyApp.getInstance().sessionManager.setFlagNoPrn(false);
            }

            MyApp.getInstance().sessionManager.setFlagFhr((ml.length > 10 && ml[10].equalsIgnoreCase("FHR")));
            MyApp.getInstance().sessionManager.setFlagBF((ml.length > 11 && ml[11].equalsIgnoreCase("BF")));

            // Field 12 is either "GPS" alone or "GPS:meters:minutes". Example: "GPS:50:15" sets a
            // distance of 50 and a time of 15 and turns on both extra flags. "GPS:x" keeps the
            // default 10 meters because x is not numeric, yet still marks the distance as set. The
            // "GPS:" prefix must match case exactly.
            if (ml.length > 12 && ml[12].equalsIgnoreCase("GPS")) {
                MyApp.getInstance().sessionManager.setFlagGps(true);
            } else if (ml.length > 12 && ml[12].startsWith("GPS:")) {
                MyApp.getInstance().sessionManager.setFlagGps(true);
                String[] data = ml[12].split(":");
                if (data.length > 1) {
                    try {

                        int meters = 10;
                        // A numeric value too large for an int throws here. The exception is
                        // printed, and the flag for that part stays false.
                        meters = StringUtils.isNumeric(data[1]) ? Integer.parseInt(data[1]) : meters;
                        MyApp.getInstance().sessionManager.setGpsDistancia(meters);
                        MyApp.getInstance().sessionManager.setFlagGpsDistancia(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (data.length > 2) {
                    try {
                        int minutes = 30;
                        minutes = StringUtils.isNumeric(data[2]) ? Integer.parseInt(data[2]) : minutes;
                        MyApp.getInstance().sessionManager.setGpsTiempo(minutes);
                        MyApp.getInstance().sessionManager.setFlagGpsTiempo(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Field 13 sets Sugerencia. AutoEnable is turned on for every license that reaches
            // this point, whatever its fields hold.
            MyApp.getInstance().sessionManager.setFlagSugerencia((ml.length > 13 && ml[13].equalsIgnoreCase("SUG")));
            MyApp.getInstance().sessionManager.setFlagAutoEnable(true);
            // Fields 15, 16, 17 and 19 follow the same equal-or-off rule.
            MyApp.getInstance().sessionManager.setFlagComp((ml.length > 15 && ml[15].equalsIgnoreCase("COMP")));
            MyApp.getInstance().sessionManager.setFlagNsf((ml.length > 16 && ml[16].equalsIgnoreCase("NSF")));
            MyApp.getInstance().sessionManager.setFlagSubd((ml.length > 17 && ml[17].equalsIgnoreCase("SUBD")));
            MyApp.getInstance().sessionManager.setFlagCensoAutomatico((ml.length > 19 && ml[19].equalsIgnoreCase("NOTOT")));

            MyApp.getInstance().sessionManager.setFlagPic((ml.length > 20 && ml[20].equalsIgnoreCase("PIC")));
            MyApp.getInstance().sessionManager.setFlagObj((ml.length > 21 && ml[21].equalsIgnoreCase("OBJ")));
            // Field 22 holds one token, which sets at most one of Rubro (NOPR), NoDev (NODEV) and
            // NoPrDev (NOPRDEV).
            MyApp.getInstance().sessionManager.setFlagRubro((ml.length > 22 && ml[22].equalsIgnoreCase("NOPR")));
            MyApp.getInstance().sessionManager.setFlagNoDev((ml.length > 22 && ml[22].equalsIgnoreCase("NODEV")));
            MyApp.getInstance().sessionManager.setFlagNoPrDev((ml.length > 22 && ml[22].equalsIgnoreCase("NOPRDEV")));
            // Field 23: "ENC" sets Enc only, while "ENCFOOT" sets both Enc and EncFoot.
            MyApp.getInstance().sessionManager.setFlagEnc((ml.length > 23 && ml[23].equalsIgnoreCase("ENC")));
            if (ml.length > 23 && ml[23].equalsIgnoreCase("ENCFOOT")) {
                MyApp.getInstance().sessionManager.setFlagEnc(true);
                MyApp.getInstance().sessionManager.setFlagEncFoot(true);
            }

            MyApp.getInstance().sessionManager.setFlagNdii((ml.length > 25 && ml[25].equalsIgnoreCase("NDII")));
            // Field 26 takes four forms: "PSI" sets Psi, "PSI=a;b" fills the Psi list, "PSN" sets
            // Psn, and "PSN=a;b" fills the Psn list. The flags compare ignoring case, but the list
            // prefixes must match case exactly. A list form leaves Psi false.
            MyApp.getInstance().sessionManager.setFlagPsi((ml.length > 26 && ml[26].equalsIgnoreCase("PSI")));

            if ((ml.length > 26 && ml[26].startsWith("PSI="))) {
                String[] listArray;
                String[] array = ml[26].split("=");
                if (array.length > 1) {
                    String pedidoSinProductos = array[1];

                    // The text is split only when ';' appears after its first character. Example:
                    // "PSI=12;34" gives [12, 34], while "PSI=12" gives [12] and "PSI=;12" gives
                    // the single item ";12".
                    if (pedidoSinProductos.indexOf(";") > 0) {
                        pedidoSinProductos = array[1];
                        listArray = pedidoSinProductos.split(";");
                    } else {
                        listArray = new String[]{array[1]};
                    }

                    ArrayList<String> list = new ArrayList(Arrays.asList(listArray));
                    MyApp.getInstance().sessionManager.setPsiList(list);
                }
            }

            if ((ml.length > 26 && ml[26].equalsIgnoreCase("PSN")))
                MyApp.getInstance().sessionManager.setFlagPsn(true);

            if ((ml.length > 26 && ml[26].startsWith("PSN="))) {
                String[] listArray;
                String[] array = ml[26].split("=");
                if (array.length > 1) {
                    String pedidoSinProductos = array[1];

                    if (pedidoSinProductos.indexOf(";") > 0) {
                        pedidoSinProductos = array[1];
                        listArray = pedidoSinProductos.split(";");
                    } else {
                        listArray = new String[]{array[1]};
                    }

                    ArrayList<String> list = new ArrayList(Arrays.asList(listArray));
                    MyApp.getInstance().sessionManager.setPsnList(list);
                }
            }
            MyApp.getInstance().sessionManager.setFlagDiva((ml.length > 27 && ml[27].equalsIgnoreCase("DIVA")));

            MyApp.getInstance().sessionManager.setFlagPai((ml.length > 28 && ml[28].equalsIgnoreCase("PAI")));

            // Field 29, "PER=a;b", fills the Per list with the same splitting rule as PSI; no flag
            // is set with it.
            if ((ml.length > 29 && ml[29].startsWith("PER="))) {
                String[] listArray;
                String[] array = ml[29].split("=");
                if (array.length > 1) {
                    String pedidoSinProductos = array[1];

                    if (pedidoSinProductos.indexOf(";") > 0) {
                        pedidoSinProductos = array[1];
                        listArray = pedidoSinProductos.split(";");
                    } else {
                        listArray = new String[]{array[1]};
                    }

                    ArrayList<String> list = new ArrayList(Arrays.asList(listArray));
                    MyApp.getInstance().sessionManager.setPerList(list);
                }
            }

            MyApp.getInstance().sessionManager.setFlagHistf((ml.length > 30 && ml[30].equalsIgnoreCase("HISTF")));

            // El setting guardado tiene prioridad sobre el flag de la licencia
            Setting autoEnvio = MyApp.getInstance().settingsRepository.getSetting("AxPic.EnvioAutomatico");
            // A stored value of "1" means on and any other value means off. Field 32 "ENVAUT" of
            // the license is consulted only when no such setting exists.
            if (autoEnvio != null) {
                MyApp.getInstance().sessionManager.setFlagEnvioAutomatico(autoEnvio.getValue().equals("1"));
            } else {
                boolean flagEnvioAutomatico = (ml.length > 32 && ml[32].equalsIgnoreCase("ENVAUT"));
                MyApp.getInstance().sessionManager.setFlagEnvioAutomatico(flagEnvioAutomatico);
            }

            // Fields 33 to 39 each follow the equal-or-off rule.
            MyApp.getInstance().sessionManager.setFlagPstr((ml.length > 33 && ml[33].equalsIgnoreCase("PSTR")));

            MyApp.getInstance().sessionManager.setFlagBlqAsp((ml.length > 34 && ml[34].equalsIgnoreCase("BLQASP")));

            MyApp.getInstance().sessionManager.setFlagValFn((ml.length > 35 && ml[35].equalsIgnoreCase("VALFN")));

            MyApp.getInstance().sessionManager.setFlagMinVta((ml.length > 36 && ml[36].equalsIgnoreCase("MINVTAPRE")));

            MyApp.getInstance().sessionManager.setFlagCnta((ml.length > 37 && ml[37].equalsIgnoreCase("CNTA")));

            MyApp.getInstance().sessionManager.setFlagAx2Access((ml.length > 38 && ml[38].equalsIgnoreCase("AX2_ACCESS")));

            MyApp.getInstance().sessionManager.setFlagMisVtaUnl((ml.length > 39 && ml[39].equalsIgnoreCase("MIS_VTA_UNL")));

        } catch (Exception e2) {
        }
    }

    /**
     * Turns off every flag applyLicenseFlags sets, plus ScExtra, ScOpcional, ScAuxiliar, RntExtra,
     * GpsExtra and RntAuxiliar. It sets the three lists to null and the LP day limit to 5, the
     * value kept when field 2 of the license is not a number.
     */
    public void resetFlags() {
        MyApp.getInstance().sessionManager.setFlagDelivery(false);
        MyApp.getInstance().sessionManager.setFlagPlus(false);
        MyApp.getInstance().sessionManager.setFlagDB(false);
        MyApp.getInstance().sessionManager.setFlagDBQuestion(false);
        MyApp.getInstance().sessionManager.setFlagNoDB(false);
        MyApp.getInstance().sessionManager.setFlagDTB(false);
        MyApp.getInstance().sessionManager.setFlagLP(false);
        MyApp.getInstance().sessionManager.setLpLimit(5);
        MyApp.getInstance().sessionManager.setFlagLPD(false);
        MyApp.getInstance().sessionManager.setFlagLPNPC(false);
        MyApp.getInstance().sessionManager.setFlagSC(false);
        MyApp.getInstance().sessionManager.setFlagNotSC(false);
        MyApp.getInstance().sessionManager.setFlagPedido(false);
        MyApp.getInstance().sessionManager.setFlagObs(false);
        MyApp.getInstance().sessionManager.setFlagFE(false);
        MyApp.getInstance().sessionManager.setFlagImp(false);
        MyApp.getInstance().sessionManager.setFlagScExtra(false);
        MyApp.getInstance().sessionManager.setFlagScOpcional(false);
        MyApp.getInstance().sessionManager.setFlagScAuxiliar(false);
        MyApp.getInstance().sessionManager.setFlagRnt(false);
        MyApp.getInstance().sessionManager.setFlagPrn(false);
        MyApp.getInstance().sessionManager.setFlagPrnFe(false);
        MyApp.getInstance().sessionManager.setFlagNoPrn(false);
        MyApp.getInstance().sessionManager.setFlagFhr(false);
        MyApp.getInstance().sessionManager.setFlagBF(false);
        MyApp.getInstance().sessionManager.setFlagBlqAsp(false);
        MyApp.getInstance().sessionManager.setFlagGps(false);
        MyApp.getInstance().sessionManager.setFlagGpsDistancia(false);
        MyApp.getInstance().sessionManager.setFlagGpsTiempo(false);
        MyApp.getInstance().sessionManager.setFlagSugerencia(false);
        MyApp.getInstance().sessionManager.setFlagAutoEnable(false);
        MyApp.getInstance().sessionManager.setFlagComp(false);
        MyApp.getInstance().sessionManager.setFlagNsf(false);
        MyApp.getInstance().sessionManager.setFlagSubd(false);
        MyApp.getInstance().sessionManager.setFlagCensoAutomatico(false);
        MyApp.getInstance().sessionManager.setFlagPic(false);
        MyApp.getInstance().sessionManager.setFlagObj(false);
        MyApp.getInstance().sessionManager.setFlagHistf(false);
        MyApp.getInstance().sessionManager.setFlagEnvioAutomatico(false);
        MyApp.getInstance().sessionManager.setFlagRntExtra(false);
        MyApp.getInstance().sessionManager.setFlagGpsExtra(false);
        MyApp.getInstance().sessionManager.setFlagRntAuxiliar(false);
        MyApp.getInstance().sessionManager.setFlagRubro(false);
        MyApp.getInstance().sessionManager.setFlagEnc(false);
        MyApp.getInstance().sessionManager.setFlagNdii(false);
        MyApp.getInstance().sessionManager.setFlagPsi(false);
        MyApp.getInstance().sessionManager.setPsiList(null);
        MyApp.getInstance().sessionManager.setFlagDiva(false);
        MyApp.getInstance().sessionManager.setFlagPai(false);
        MyApp.getInstance().sessionManager.setFlagNoDev(false);
        MyApp.getInstance().sessionManager.setFlagNoPrDev(false);
        MyApp.getInstance().sessionManager.setPsnList(null);
        MyApp.getInstance().sessionManager.setFlagPsn(false);
        MyApp.getInstance().sessionManager.setPerList(null);
        MyApp.getInstance().sessionManager.setFlagPstr(false);
        MyApp.getInstance().sessionManager.setFlagEncFoot(false);
        MyApp.getInstance().sessionManager.setFlagDNoB(false);
        MyApp.getInstance().sessionManager.setFlagValFn(false);
        MyApp.getInstance().sessionManager.setFlagMinVta(false);
        MyApp.getInstance().sessionManager.setFlagCnta(false);
        MyApp.getInstance().sessionManager.setFlagAx2Access(false);
        MyApp.getInstance().sessionManager.setFlagMisVtaUnl(false);
    }

    public void loadSinCensar() {
        MyApp.getInstance().sessionManager.setSinCensar(SinCensar.getAll().execute());
    }

    /**
     * Builds four server URLs from the orders server base, the company path segment, and the
     * trimmed app version and stored device id as query values. Example: base B and ruta "E1" give
     * B followed by "E1/ControllerJME.aspx?Ver=". A missing device id becomes an empty IMEI value.
     * Each URL ends with a parameter left empty (Vend=, vend2= or cliente=).
     */
    public void setServiceUrls(String ruta) {
        String identificador = AppPreferences.getOrdersServerUrl(MyApp.getInstance()) + ruta + "/";
        String imei = MyApp.getStoredDeviceId() != null ? MyApp.getStoredDeviceId() : "";
        String urlAvance = identificador + "ControllerJME.aspx?Ver=" + MyApp.getInstance().sessionManager.getVersion().trim() + "&IMEI=" + imei.trim() + "&cmd=B_Avance&Vend=";
        MyApp.getInstance().sessionManager.setUrlAvance(urlAvance);
        String urlRutaMapa = identificador + "ControllerJME.aspx?Ver=" + MyApp.getInstance().sessionManager.getVersion().trim() + "&IMEI=" + imei.trim() + "&cmd=B_RutaMapa&Vend=";
        MyApp.getInstance().sessionManager.setUrlRutaMapa(urlRutaMapa);
        String urlSuper = identificador + "ControllerJME.aspx?Ver=" + MyApp.getInstance().sessionManager.getVersion().trim() + "&IMEI=" + imei.trim() + "&cmd=B_SupervisorDos&Vend=&vend2=";
        MyApp.getInstance().sessionManager.setUrlSupervisor(urlSuper);
        String urlHistoricos = identificador + "ControllerJME.aspx?Ver=" + MyApp.getInstance().sessionManager.getVersion().trim() + "&IMEI=" + imei.trim() + "&cmd=B_Historicos&cliente=";
        MyApp.getInstance().sessionManager.setUrlHistoricos(urlHistoricos);
    }

    /**
     * Downloads the article catalog. The body is imported only when it is non-empty and the
     * "Resultado" header equals "ok" ignoring case. The session's articles, IVAs, payment forms
     * and both reason lists are then reloaded, and the importer's message is returned.
     */
    public String downloadArticulos(final String serverPath) throws Exception {
        ArticuloService articleService = MyApp.getInstance().serviceProvider.getCatalogService();
        articleService.setRequestCallback(requestConfig);

        final HttpRequest request = articleService.buildQuery(serverPath);

        // Carriage returns are removed before the length check and the import, so a body made only
        // of "\r" counts as empty.
        final String body = request.body().replace("\r", "");
        String result = request.header("Resultado");

        String message = "";

        if ((body.length() != 0) && result != null && result.equalsIgnoreCase("ok")) {
            message = catalogo.importArticulos(body);
            loadArticulos();
            loadIvas();
            loadFormasPago();
            loadMotivosNoCompra();
            loadMotivosCambio();
        } else {
            message = "No hay Datos Articulos";
        }

        return message;
    }

    /**
     * Runs only when session.isNotificationsEnabled() is true; otherwise the session seller is
     * left as it was. The first Vendedor row, possibly null, replaces the session seller, and its
     * empresas are copied only when a row exists.
     */
    public void loadVendedor() {
        if (session.isNotificationsEnabled()) {
            Vendedor first = Vendedor.getAll()
                    .executeSingle();

            MyApp.getInstance().sessionManager.setVendedor(first);
            if (first != null) {
                MyApp.getInstance().sessionManager.setEmpresas(first.empresas);
            }
        }
    }

    /**
     * Downloads the seller's client route. The "Fecha" header is stored in serverDate before the
     * result check, so it is updated even when there is no data. On success the body is imported
     * with the seller code and the notifications setting, visits are scheduled only while
     * MyApp.syncRunning is set, and the seller and the dependent lists are reloaded. A
     * JsonParseException is logged and rethrown as ApiException; other exceptions pass through
     * unchanged.
     */
    public String downloadClientes(final String serverPath, final String vendedor) throws Exception {
        try {
            ClientRouteService clientRouteService = MyApp.getInstance().serviceProvider.getClientRouteService();
            clientRouteService.setRequestCallback(requestConfig);
            HttpRequest request = clientRouteService.fetchRoute(serverPath, vendedor);

            final String body = request.body().replace("\r", "");
            serverDate = request.header("Fecha");

            String result = request.header("Resultado");

            String message = "";
            if ((body.length() != 0) && result != null && result.equalsIgnoreCase("ok")) {
                message = articuloRepo.buildClienteKey(body, vendedor, session.isNotificationsEnabled());
                if (MyApp.syncRunning)
                    helper.scheduleVisitas();
                loadVendedor();
                loadCatalogs();
                loadIvas();
                loadPercepciones();
                loadBonificaciones();
                loadInversiones();
                loadAcciones();
                loadContactos();
            } else {
                message = "No hay Datos Clientes";
            }
            return message;
        } catch (JsonParseException e) {
            AppLogger.INSTANCE.logDebug("AxPedidos", "Error al parsear respuesta del servidor de tipo cliente");
            throw new ApiException("JsonParseException Cliente");
        }
    }

    /**
     * Stores "v." followed by the package versionName, so "2.3" becomes "v.2.3". A failing lookup
     * is ignored and leaves the previous session value.
     */
    public void loadAppVersion(Context context) {
        try {
            String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

            appVersion = "v." + appVersion;
            MyApp.getInstance().sessionManager.setAppVersion(appVersion);

        } catch (Exception e) {
        }
    }

    /**
     * Downloads the un-censused list. With an "ok" header and a non-empty body, the body is split
     * on '|', and the second part, trimmed and lower-cased, updates the table unless it starts
     * with "error". The success message is returned whenever the header and body pass, even when
     * nothing was updated.
     */
    public String downloadSinCensar(final String serverPath) throws Exception {
        AnswerService answerService = MyApp.getInstance().serviceProvider.getAnswerService();
        answerService.setRequestCallback(requestConfig);
        HttpRequest request = answerService.fetchSinCensar(serverPath);

        final String downSb = request.body().replace("\r", "");

        String result = request.header("Resultado");

        String messageSinCensar = "";

        if ((downSb.length() != 0) && result != null && result.equalsIgnoreCase("ok")) {
            final String[] ml = StringUtils.split(downSb, '|');
            if (ml.length > 1) {
                String response = ml[1].trim().toLowerCase();

                if (!response.startsWith("error")) {
                    SinCensar.updateDb(response);
                    loadSinCensar();
                }
            }
            messageSinCensar = "T. SinCensar actualizada";
        } else {
            messageSinCensar = "No hay Datos Sin Censar";
        }

        return messageSinCensar;
    }

    /**
     * Chooses the session zone: null when no zones are in the session, the first zone when there
     * is no current client, and otherwise the current client's own zone. It reads the session
     * zones, so loadZonas must have run first.
     */
    public void loadZona(Context context) {

        List<Zona> zonas = MyApp.getInstance().sessionManager.getZonas();
        Zona zonaActual = null;

        if (zonas != null && !zonas.isEmpty()) {
            Cliente clienteActual = getClienteActual(context);
            if (clienteActual == null)
                zonaActual = zonas.get(0);
            else
                zonaActual = clienteActual.getZona();
        }

        MyApp.getInstance().sessionManager.setZona(zonaActual);

    }

    /**
     * Looks up the current customer code from preferences among the session's clients. A null or
     * empty code returns null without searching; an unknown code returns whatever buscarCliente
     * gives.
     */
    public final Cliente getClienteActual(Context context) {
        String iCodigoClienteActual = AppPreferences.getCurrentCustomerCode(context);

        if (iCodigoClienteActual != null && !iCodigoClienteActual.equals("")) {

            Cliente clientFound = MyApp.getInstance().sessionManager.buscarCliente(iCodigoClienteActual);

            return clientFound;

        } else {
            return null;

        }

    }

    /**
     * The Gson TypeToken supplies the generic list type, so the service can deserialize into
     * ComboDto objects. Combo.updateDb produces the returned message, and loadCombos then reloads
     * combos, alcances and componentes.
     */
    public String downloadCombos(String serverPath) throws Exception {
        ComboService comboService = MyApp.getInstance().serviceProvider.getComboService();
        comboService.setRequestCallback(requestConfig);
        List<ComboDto> dtos = comboService.fetchCombos(serverPath, new TypeToken<ArrayList<ComboDto>>() {
        }.getType());
        String message = Combo.updateDb(dtos);
        loadCombos();

        return message;
    }

    public void loadZonas() {
        MyApp.getInstance().sessionManager.setZonas(Zona.getAll()
                .execute());
    }

    /**
     * The photo is written to fileName plus ".jpg" in the article photos directory only when the
     * reported content length exceeds 1000. Smaller responses write nothing and raise no error.
     */
    public void downloadPhoto(final String fileName, final String serverPath) throws Exception {
        PhotoService photoService = MyApp.getInstance().serviceProvider.getPhotoService();
        photoService.setRequestCallback(requestConfig);
        HttpRequest httpRequest = photoService.fetchPhoto(fileName, serverPath);

        if (httpRequest.contentLength() > 1000) {
            File file = new File(MyApp.getArticlePhotosDir(), fileName + ".jpg");
            httpRequest.receive(file);
        }
    }

    /**
     * Returns an empty message without any request when the session has no seller code. Otherwise
     * the objectives are fetched for that seller and written through Objetivo.updateDb. The
     * session copy is not reloaded here.
     */
    public String downloadObjetivos() throws IOException, ApiException {
        final String vendedor = MyApp.getInstance().sessionManager.getCodigoVendedor();
        String message = "";
        if (vendedor != null && vendedor.length() > 0) {
            ObjectivesService objectivesService = MyApp.getInstance().serviceProvider
                    .getObjectivesService();
            objectivesService.setRequestCallback(requestConfig);
            final List<Objetivo> objetivosList = objectivesService.fetchObjectives(vendedor, new TypeToken<ArrayList<Objetivo>>() {
            }.getType());
            Objetivo.updateDb(objetivosList, vendedor);
            message = "T. Objetivos actualizada";
        }
        return message;
    }

    /**
     * A null or empty list leaves both the table and the session as they were and reports no data.
     */
    public String downloadPerfectStore(final String serverPath) throws Exception {
        PerfectStoreService perfectStoreService = MyApp.getInstance().serviceProvider
                .getPerfectStoreService();
        perfectStoreService.setRequestCallback(requestConfig);
        List<PerfectStore.StoreRecord> storeRecords = perfectStoreService
                .fetchPerfectStore(serverPath, new TypeToken<ArrayList<PerfectStore.StoreRecord>>() {
                }.getType());
        String message = "";
        if (storeRecords != null && storeRecords.size() != 0) {
            PerfectStore.updateDb(storeRecords);
            loadPerfectStore();
            message = "T. PerfectStore actualizada";
        } else {
            message = "No hay datos PerfectStore";
        }

        return message;
    }

    /**
     * Sets null in the session when no current customer code is stored.
     */
    public void loadCliente(Context context) {
        MyApp.getInstance().sessionManager.setCliente(getClienteActual(context));
    }

    public void loadIds() {
        MyApp.getInstance().sessionManager.setIds(helper.getDiasVisita());
    }

    /**
     * Clients are loaded first, then the last-visit states, the day's visits, the zones and the
     * ramos.
     */
    public void loadCatalogs() {
        loadClientes();
        loadCodigoIds();
        loadVisitasDia();
        loadZonas();
        loadRamos();
    }

    public void loadClientes() {
        MyApp.getInstance().sessionManager.setClientes(articuloRepo.getClientesVisitables());
    }

    public void loadAcciones() {
        MyApp.getInstance().sessionManager.setAcciones(Accion.getAll().execute());
    }

    public void loadArticulosSugeridos() {
        MyApp.getInstance().sessionManager.setArticulosSugeridos(ArticuloSugerido.getAll().execute());
    }

    /**
     * Question.updateDb receives the whole body. loadCensos then rebuilds the surveys so their
     * sections and questions come from the updated table.
     */
    public String downloadPreguntas(final String serverPath) throws Exception {
        AnswerService answerService = MyApp.getInstance().serviceProvider.getAnswerService();
        answerService.setRequestCallback(requestConfig);
        HttpRequest request = answerService.fetchQuestions(serverPath);

        final String downSb = request.body().replace("\r", "");
        String result = request.header("Resultado");

        String messagePregunta = "";

        if ((downSb.length() != 0) && result != null && result.equalsIgnoreCase("ok")) {
            Question.updateDb(downSb);
            loadCensos();

            messagePregunta = "T. Pregunta actualizada";
        } else {
            messagePregunta = "No hay Datos Preguntas";
        }

        return messagePregunta;
    }

    /**
     * Fetches stock for the session seller and writes it into each listed article within a single
     * database transaction. The list is the suggested articles when FeatureFlags.deviceInfo is
     * enabled, and all session articles otherwise. An empty seller code returns "" without
     * touching the database.
     */
    public String downloadStock(Boolean checkStockBlock) throws IOException, ApiException {
        final String vendedor = MyApp.getInstance().sessionManager.getCodigoVendedor();
        final List<Articulo> articles = FeatureFlags.deviceInfo.isEnabled()
                ? MyApp.getInstance().sessionManager.getArticulosSugeridos()
                : MyApp.getInstance().sessionManager.getArticulos();

        String message = "";

        if (vendedor != null && vendedor.length() > 0) {
            // Write-ahead logging is enabled and the transaction is opened before the request, so
            // the fetch happens inside it, and the article saves are committed together or not at
            // all.
            SQLiteDatabase db = ActiveAndroid.getDatabase();
            db.enableWriteAheadLogging();
            db.beginTransaction();
            try {
                ArticuloService articuloService = MyApp.getInstance().serviceProvider.getCatalogService();
                articuloService.setRequestCallback(requestConfig);
                final List<ProfileItem> stockList = articuloService.fetchStock(vendedor, new TypeToken<ArrayList<ProfileItem>>() {
                }.getType());

                // Indexes stock by article code, so a duplicate code keeps the last entry.
                // Example: two entries for "A1" with 3 and 5 bulks leave 5.
                Map<String, ProfileItem> stockMap = new HashMap<String, ProfileItem>();

                for (ProfileItem stock : stockList) {
                    stockMap.put(stock.codigo, stock);
                }

                for (Articulo article : articles) {
                    ProfileItem stock = stockMap.get(article.codigo);

                    // Articles missing from the stock list get null quantities and are unblocked.
                    // "1" is the only bloqueado value that blocks.
                    if (stock != null) {
                        article.bultosEnStock = stock.bultos;
                        article.unidadesEnStock = stock.unidades;
                        article.bloqueado = stock.bloqueado.equals("1");
                    } else {
                        article.bultosEnStock = null;
                        article.unidadesEnStock = null;
                        article.bloqueado = false;
                    }
                    // The fields are set on the listed objects themselves, so the in-memory list
                    // changes as each article is processed.
                    article.save();
                }

                // Reached only when every save succeeded. The "Stock" preference and the last
                // update time are recorded after the transaction is marked successful.
                db.setTransactionSuccessful();
                message = "T. Stock actualizada";
                AppPreferences.setBooleanPref(true, "Stock");
                AppPreferences.setLastUpdateStock(new Date());
            } catch (Exception e) {
                e.printStackTrace();
                message = "Error descargando Stock.\n" + e.getMessage();
            } finally {
                // Runs on both success and failure: MyApp.notificationsEnabled is cleared, the
                // transaction ends, and MessageEvent(2) is posted on the default EventBus.
                MyApp.notificationsEnabled = false;
                db.endTransaction();
                EventBus.getDefault().post(new MessageEvent(2));
            }
        }

        return message;
    }

    /**
     * Stores in the session the given articles minus the blocked ones, then reloads lines, rubros,
     * suggested articles and order item codes. Article-level blocks always apply. Client-level
     * blocks are added only when MyApp.getActivityCount() is exactly 9 and a client is selected.
     */
    public void loadArticulosFiltrados(List<Articulo> articulos) {

        EntityBase cliente = articuloRepo.getSelectedCliente();
        List<CalreTix> articuloList = bloqueoRepo.listBlockedArticles();

        Set<String> articulosBloqueados = new HashSet<>();

        for (CalreTix articulo : articuloList) {
            articulosBloqueados.add(articulo.getArticleCode());
        }

        if (MyApp.getActivityCount() == 9 && cliente != null) {
            List<CalreTix> articulosPorCliente = bloqueoRepo.getBlockedArticles();

            for (CalreTix articulo : articulosPorCliente) {
                // The blocked client list is comma separated, and each entry is trimmed before it
                // is compared with the selected client's code. Example: "C1, C2" blocks the
                // article for client C2.
                String[] clientes = articulo.getBlockedClients().split(",");

                for (String clienteListed : clientes) {
                    if (clienteListed.trim().equals(cliente.codigo)) {
                        articulosBloqueados.add(articulo.getArticleCode());
                    }
                }
            }
        }
        List<Articulo> articulosDesbloqueados = new ArrayList<>();

        for (Articulo articulo : articulos) {
            if (!articulosBloqueados.contains(articulo.codigo)) {
                articulosDesbloqueados.add(articulo);
            }
        }
        MyApp.getInstance().sessionManager.setArticulosFiltrados(articulosDesbloqueados);
        loadLineas();
        loadRubros();
        loadArticulosSugeridos();
        loadPedidoItemCodigos();
    }

    /**
     * Loads the full article list without filtering, plus the same four dependent lists as
     * loadArticulosFiltrados.
     */
    public void loadArticulos() {
        MyApp.getInstance().sessionManager.setArticulos(catalogo.getAllArticulos());
        loadLineas();
        loadRubros();
        loadArticulosSugeridos();
        loadPedidoItemCodigos();
    }

    public void loadBonificaciones() {
        MyApp.getInstance().sessionManager.setBonificaciones(Bonificacion.getAll().execute());
    }

    /**
     * Check-ins are read with orderDesc applied, stored in the session and returned.
     */
    public List<CheckinEntity> loadCheckins() {
        List<CheckinEntity> checkins = CheckinEntity.getAll()
                .orderDesc().execute();
        MyApp.getInstance().sessionManager.setCheckins(checkins);
        return checkins;
    }


    public void loadAlcances() {
        MyApp.getInstance().sessionManager.setAlcances(ComboAlcance.getAll()
                .execute());
    }

    public void loadComponentes() {
        MyApp.getInstance().sessionManager.setComponentes(ComboComponente.getAll()
                .execute());
    }

    /**
     * Combos are loaded first, then their alcances and componentes, so all three session lists are
     * read in one pass.
     */
    public void loadCombos() {
        MyApp.getInstance().sessionManager.setCombos(Combo.getAll()
                .execute());
        loadAlcances();
        loadComponentes();
    }

    /**
     * Reads all receipts, stores them in the session and returns the same list.
     */
    public List<Comprobante> loadComprobantes() {
        List<Comprobante> comprobantes = Comprobante.getAll()
                .execute();
        MyApp.getInstance().sessionManager.setComprobantes(comprobantes);

        return comprobantes;
    }

    /**
     * Sets the progress callback used by later downloads and returns this service, so the call can
     * be chained before a download.
     */
    public SyncService withRequestConfig(HttpRequest.UploadProgress requestConfig) {
        this.requestConfig = requestConfig;

        return this;
    }

    /**
     * Forwards to the session's notifyDataChanged; syncAll, refresh and sincronizar call it after
     * reloading.
     */
    public void notifyDataChanged() {
        MyApp.getInstance().sessionManager.notifyDataChanged();

    }

    /**
     * Has the same effect as notifyDataChanged.
     */
    public void notificarCambios() {
        notifyDataChanged();
    }

    /**
     * Loads the stored license into the session (checkLicense); the session is valid when one is
     * stored. The session's settings-backed flags and codes still unset are filled from the
     * Setting rows.
     */
    public boolean loadSettings(Context context) {
        boolean valid = checkLicense(context);
        MyApp.getInstance().sessionManager.setSessionValid(valid);
        MyApp.getInstance().sessionManager.cargarSettings();
        return valid;
    }

    /** After the clients or their route changed: the clients and what depends on them are reloaded. */
    public void refresh() {
        loadCatalogs();
        notifyDataChanged();
    }

    /** After check-outs were processed: the session's check-ins are reloaded. */
    public void sincronizar() {
        loadCheckins();
        notifyDataChanged();
    }

    /** Sends, in the background, the answers not sent yet. */
    public void sendPending() {
        MyApp.getInstance().respuestaController.sendAnswers(null);
    }

    // ---- values kept in the distributor settings: the seller's key (vendedor) first, then the general one ----

    private static String settingValue(String key, String vendedor) {
        Setting s = vendedor != null && !vendedor.isEmpty() ? MyApp.getInstance().settingsRepository.getSetting(key + "." + vendedor) : null;
        if (s == null) s = MyApp.getInstance().settingsRepository.getSetting(key);
        return s != null && s.getValue() != null ? s.getValue() : "";
    }

    public void loadCodigoOperacion(Context context) {
        // Passing a null seller means only the general key is read.
        MyApp.getInstance().sessionManager.setCodigoOperacion(settingValue("AxPic.CodigoOperacion", null));
    }

    public void loadCodigoProveedor(Context context) {
        MyApp.getInstance().sessionManager.setCodigoProveedor(settingValue("AxPic.CodigoProveedor", null));
    }

    /**
     * Each of the two accounts tries the seller's own key first and falls back to the general one.
     */
    public void loadCuentas(String vendedor) {
        MyApp.getInstance().sessionManager.setCuentaPrincipal(settingValue("AxPic.CuentaPrincipal", vendedor));
        MyApp.getInstance().sessionManager.setCuentaAlternativa(settingValue("AxPic.CuentaAlternativa", vendedor));
    }

    // ---- after the tools menu deletes a table, the session's copy is reloaded from it ----

    public void clearCheckins() {
        loadCheckins();
    }

    public void clearCatalog() {
        // Reloads articles with their dependent lists, and combos with their alcances and
        // componentes.
        loadArticulos();
        loadCombos();
    }

    public void clearClients() {
        loadCatalogs();
    }

    public void clearPedidos() {
        loadPedidos();
    }

    public void clearComprobantes() {
        loadComprobantes();
    }

    public void clearAnswers() {
        loadAnswers();
    }

    public void clearSinCensar() {
        loadSinCensar();
    }

    /** Reloads the orders still to send into the session. */
    public void loadPending() {
        loadPedidos();
    }
}
