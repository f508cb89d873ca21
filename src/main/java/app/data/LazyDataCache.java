/*
 * Keeps a field sales session in memory: lazily loaded lists (orders, clients, articles, surveys,
 * answers, bonifications, combos, check-ins, calls), settings flags, preference values, and the
 * lookups and summaries built from them. Most getters treat null as not loaded, call a loader on
 * MyApp's licenseManager and then return the field, so that loader must fill the field unless the
 * getter assigns its return value itself. Settings come from the settings repository, either
 * filled once by cargarSettings or read fresh by helpers such as settingOn and setupOn. Preference
 * getters re-read default SharedPreferences on each call, and limpiar nulls most fields so the
 * next read reloads them.
 */
package app.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.fenmelor.pic.model.Accion;
import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.model.Articulo;
import com.fenmelor.pic.model.ArticuloSugerido;
import com.fenmelor.pic.model.Bonificacion;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.ClienteDiaVisita;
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
import com.fenmelor.pic.model.Pedido;
import com.fenmelor.pic.model.PedidoItem;
import com.fenmelor.pic.model.Percepcion;
import com.fenmelor.pic.model.PerfectStore;
import com.fenmelor.pic.model.Question;
import com.fenmelor.pic.model.QuestionCondition;
import com.fenmelor.pic.model.Ramo;
import com.fenmelor.pic.model.Rubro;
import com.fenmelor.pic.model.Setting;
import com.fenmelor.pic.model.SinCensar;
import com.fenmelor.pic.model.Survey;
import com.fenmelor.pic.model.SurveySection;
import com.fenmelor.pic.model.Vendedor;
import com.fenmelor.pic.model.Zona;
import com.fenmelor.pic.model.checkin.CheckinEntity;
import com.fenmelor.pic.model.contactos.Contacto;
import com.fenmelor.pic.model.contactos.ContactoLlamada;
import com.fenmelor.pic.rowsimples.RowComboComponente;
import com.fenmelor.pic.rowsimples.RowComboComponenteArticulo;
import com.fenmelor.pic.util.SystemUtils;
import com.fenmelor.pic.util.QuestionRulesHelper;
import com.fenmelor.pic.util.StringUtils;
import com.fenmelor.pic.util.enums.SpecificSurveyEnum;
import com.fenmelor.pic.util.DateUtils2;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.PedidoUtils;

import app.ui.adapter.ArticuloSuggestion;
import app.backup.FeatureFlags;
import article.sort.ArticleSorter;
import app.data2.ReportQueries;
import app.repository2.ArticuloRepository;
import app.result.AppPreferences;
import app.result.SyncState;
import app.welrinix.GetAllGroupByWelriNixData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Singleton;

/**
 * Singleton scope asks the injector for one shared instance. Nearly every field is public and
 * mutable, and no method synchronizes on them. The only lock objects in the class are the send
 * locks handed out near the end, for callers to synchronize on.
 */
@Singleton
public class LazyDataCache {

	/**
	 * Null until loaded. getSessionValid calls loadSettings while it is null and does not store a
	 * false result, so a failed load is tried again on the next call.
	 */
	public Boolean sessionValid;
	/**
	 * Maps a client code to a list of integers. licenseManager.loadClienteIndices loads it on the
	 * first getClienteIndices call, and limpiar drops it.
	 */
	public HashMap<String, List<Integer>> clienteIndices;
	public Calendar calendario = Calendar.getInstance();
	/**
	 * Null means not loaded yet. getPedidos assigns the loader's return value directly, and
	 * setPedidos replaces the whole list. Per-client helpers such as pedidosDeCliente,
	 * resumenPedidos and getDatosGraficoVisitas read through getPedidos, so the first of them
	 * loads the orders.
	 */
	public List<Pedido> pedidos = null;
	public List<Survey> censos = null;
	public List<Answer> respuestas = null;
	/**
	 * getSurveysLoaded fills this through licenseManager.loadCensos, the same loader getCensos
	 * calls.
	 */
	public Boolean surveysLoaded = null;
	public List<Cliente> clientes = null;
	public List<Ramo> ramos = null;
	public List<Zona> zonas = null;
	/**
	 * Totals keyed by client code. setTotalesPorCliente writes it, and both notifyDataChanged and
	 * limpiar set it back to null so that getCodigoIds reloads it on the next read.
	 */
	public HashMap<String, Long> codigoIds = null;
	public List<ClienteDiaVisita> visitasDia = null;
	public List<Inversion> inversiones = null;
	public List<Accion> acciones = null;
	/**
	 * Maps a client code to the article codes of that client's order items. articuloEnPedidos
	 * falls back to the current client's entry after it has checked the orders it was given.
	 * notifyDataChanged and limpiar clear it.
	 */
	public HashMap<String, List<String>> pedidoItemCodigos = null;
	public List<PerfectStore> perfectStores = null;
	public List<Comprobante> comprobantes = null;
	public List<CheckinEntity> checkins = null;
	public Linea linea = null;
	public Zona zona = null;
	/**
	 * -1 when no index is selected; limpiar restores -1.
	 */
	public int indice = -1;
	public Vendedor vendedor = null;
	public Cliente cliente = null;
	/**
	 * Holds the last value computed by getCodigoCensista, which overwrites it on every call.
	 * contarPreguntasPorCenso with enFiltro reads this field directly instead of calling the
	 * getter, so getCodigoCensista must have run earlier in the session for that filter to have a
	 * code to compare.
	 */
	public String codigoCensista = null;
	public List<Integer> ids = null;
	/**
	 * Starts as FALSE, not null, so its getter returns it without loading anything; limpiar
	 * restores FALSE rather than null.
	 */
	public Boolean flagPedidoAbierto = Boolean.FALSE;
	public String textoBusqueda = null;
	/**
	 * Starts at 0, and limpiar resets it to 0 instead of null.
	 */
	public Integer limiteDetalle = 0;
	public List<Linea> lineas = null;
	public List<Rubro> rubros = null;
	public List<Articulo> articulos = null;
	/**
	 * The articles left for the current client after restrictions.
	 * licenseManager.loadArticulosFiltrados builds it from the full list. When the feature flag is
	 * on, setCliente drops it so the next read rebuilds it for the new client.
	 */
	public List<Articulo> articulosFiltrados = null;
	public List<SinCensar> sinCensar = null;
	public List<Percepcion> percepciones = null;
	public List<Bonificacion> bonificaciones = null;
	public List<MotivoDeCambio> motivosCambio = null;
	public List<FormaDePago> formasPago = null;
	public List<MotivoDeNoCompra> motivosNoCompra = null;
	public List<ArticuloSugerido> articulosSugeridos = null;
	public List<Combo> combos = null;
	public List<ComboAlcance> alcances = null;
	public List<ComboComponente> componentes = null;
	public List<ContactoLlamada> llamadas = null;
	public List<Contacto> contactos = null;
	public String nombreSeteado = null;
	public Double montoMinimo = null;
	public Double montoMaximo = null;
	public List<Iva> ivas = null;
	/**
	 * From here the Boolean flags use null to mean not read yet. Those with a lazy getter call
	 * licenseManager.loadSettings while null. cargarSettings fills only the ones still null, and
	 * limpiar sets most of them back to null.
	 */
	public Boolean flagCargarPrecio = null;
	public String codigoVendedor = null;
	public String nombreVendedor = null;
	public String codigoSucursal = null;
	public String codigoDeposito = null;
	public String codigoCanal = null;
	public Integer orden = null;
	public Boolean flagRubro = null;
	public Boolean flagRecordatorio = null;
	public Boolean flagCheckinPendiente = null;
	public Boolean flagUsoTeclado = null;
	public Boolean flagCensoCerrado = null;
	public Boolean flagAcumulado = null;
	public Boolean flagRegistroLlamada = null;
	public Boolean flagIvasCargados = null;
	public Boolean flagOtro = null;
	public Boolean flagMostrarStock = null;
	public Boolean flagPrecioVariable = null;
	public Boolean flagInactivo = null;
	public Boolean flagEstrellaActiva = null;
	public Boolean flagLlamada = null;
	public Boolean flagBorrar = null;
	public Boolean aprobarReclamo = null;
	public Boolean flagCensoVisita = null;
	public Boolean flagGuardarCenso = null;
	public Boolean flagPedidoBloqueado = null;
	public Boolean flagInterno = null;
	public Boolean flagCensoVigente = null;
	public Boolean flagPrecioLista = null;
	public Boolean flagPresupuesto = null;
	public Boolean flagCanasta = null;
	public Boolean flagTodosCampos = null;
	public Boolean flagCargarBonificaciones = null;
	public Boolean flagPedidoEnviado = null;
	public Boolean flagBusquedaCliente = null;
	public Boolean flagMostrarDescripcion = null;
	public Boolean flagVisualizar = null;
	public Boolean flagAceptado = null;
	public Boolean flagRecalcularPrecios = null;
	public Boolean flagCensoCompleto = null;
	public Boolean flagDescuentoTotal = null;
	public Boolean flagOrdenesSinStock = null;
	public Boolean flagRecalcular = null;
	public Boolean flagVisitaCerrada = null;
	public Boolean flagMostrarPrecios = null;
	public Boolean flagCargaCombo = null;
	public Boolean flagPedidoSinConfirmar = null;
	public Boolean clienteNuevo = null;
	public Boolean flagDescuentoVisible = null;
	public Boolean clienteCambiado = null;
	public Boolean flagOcultarInactivos = null;
	public Boolean flagOcultar = null;
	public Boolean flagNoCompra = null;
	public Boolean flagDias = null;
	public Boolean flagDireccionVisible = null;
	public List<String> opcionesAlcance = null;
	public Boolean flagDatoExtra = null;
	public Boolean flagCargaArticulos = null;
	public Boolean flagVisitaHoy = null;
	public Boolean flagEnvioAutomatico = null;
	public List<String> listaRubros = null;
	public Boolean flagCheckinCoordenadas = null;
	public List<String> listaCodigos = null;
	public Boolean flagConvertirArticulo = null;
	public Boolean flagSinBloqueo = null;
	public Boolean flagPermisoSesion = null;
	public Boolean flagSaldoVisible = null;
	public Boolean flagVisitaConfirmada = null;
	public Boolean flagOrdenCliente = null;
	public Boolean flagSincronizarPedidos = null;
	public Integer ordenSeleccionado = null;
	public Integer ordenAnterior = null;
	public String codigoOperacion = null;
	public String codigoProveedor = null;
	public String cuentaPrincipal = null;
	public String textoPuntoVenta = null;
	public String sinFiltros = null;
	public String cuentaAlternativa = null;
	public String correoElectronico = null;
	/**
	 * Most fields from here on cache user preferences. Their getters re-read default
	 * SharedPreferences on each call and store the value here, so a field only reflects the last
	 * read and is not a source of truth.
	 */
	public Boolean checkImpresionPedidos = null;
	public Integer frecuenciaEnvio = null;
	public Boolean ocultarSinStock = null;
	public Boolean ocultarBloqueados = null;
	public Boolean ocultarPreciosCero = null;
	public Boolean direccionXRazonSocial = null;
	public Boolean autocompletarDireccion = null;
	public Integer diasGuardarPedidos = null;
	public Integer diasGuardarLlamadas = null;
	public Integer diasArticulosSugeridos = null;
	public Boolean checkTodasRespuestas = null;
	public Integer diasGuardarRespuestas = null;
	public Boolean cargarPedidosEnArt = null;
	public Boolean sumarDevolucionesSuma = null;
	public Integer precioNumero = null;
	public Integer colorEstrella = null;
	public Boolean observacionPrimerPlano = null;
	public Boolean busquedaArticuloCargaPed = null;
	public Boolean prediccionArticuloCargaPed = null;
	public Integer preferenciaBusqueda = null;
	public Boolean dosDigitosUnidades = null;
	public Boolean bloqueoArticuloRepetido = null;
	public Integer topeItems = null;
	public Boolean sumarDevolucionesResta = null;
	public Boolean precioPorUnidadInicial = null;
	public Boolean sumarNoSumarPercep = null;
	public Boolean busquedaQr = null;
	public Boolean centrarVendedorEnMapa = null;
	public String datoExtraCliente = null;
	public String tipoHojaFacturacion = null;
	public Integer tamanoDetalle = null;
	public Boolean checkImpresionTodosPedidos = null;
	public String puntoVenta = null;
	public Integer diasGuardarRecibos = null;
	public Integer configuracionCensoGuardado = null;
	public Boolean facturasComprobantePdfSimplificado = null;
	public Boolean facturasCombinacionNotas = null;
	public Integer tamanoListaArticulos = null;
	public Boolean convertirSugerenciaArt = null;
	public Boolean conversionBultos = null;
	public Boolean externalStorageMounted = null;
	/**
	 * Permissions by code, set from outside through setPermisosPorCodigo. limpiar does not reset
	 * it, so it survives a session reset.
	 */
	public Map<String, Boolean> permisosPorCodigo = null;
	/**
	 * A primitive, so it starts false; limpiar leaves it as it is.
	 */
	public boolean sinCensarHabilitado = false;


	/**
	 * When no seller is cached, loads one through licenseManager.loadVendedor. It then returns
	 * whatever the loader stored, which can still be null. getCodigoCensista falls back to the
	 * user code in that case.
	 */
	public Vendedor getVendedor() {
		if (this.vendedor == null) {
			MyApp.getInstance().licenseManager.loadVendedor();
		}
		return vendedor;
	}

	public void setVendedor(Vendedor vendedor) {
		this.vendedor = vendedor;
	}

	/**
	 * Same lazy pattern. licenseManager.loadCliente receives the application context and must
	 * leave the client in this cache before the field is returned.
	 */
	public Cliente getCliente() {
		if (this.cliente == null) {
			MyApp.getInstance().licenseManager.loadCliente(MyApp.getInstance());
		}
		return cliente;
	}

	public void setCliente(Cliente c) {
		Cliente actual = this.cliente;
		// Equal clients, as Cliente.equals decides, only clear clienteCambiado. Any other case,
		// including a first client or a switch to null, sets both clienteCambiado and clienteNuevo
		// to TRUE. Nothing here sets clienteNuevo back to FALSE. Example: setting client A twice
		// gives clienteCambiado TRUE and then FALSE, while clienteNuevo stays TRUE.
		if (actual != null && actual.equals(c)) {
			setClienteCambiado(Boolean.FALSE);
		} else {
			Boolean cambio = Boolean.TRUE;
			setClienteCambiado(cambio);
			setClienteNuevo(cambio);
			// With the restriction flag on, the filtered article list belongs to the previous
			// client. It is dropped so that getArticulosFiltrados rebuilds it on next use.
			if (FeatureFlags.INSTANCE.isEnabled()) {
				setArticulosFiltrados(null);
			}
		}
		this.cliente = c;
		// Only a non-null client is persisted as the current customer code. Clearing the client
		// keeps the last code stored in preferences.
		if (c != null) {
			AppPreferences.setCurrentCustomerCode(MyApp.getInstance(), c.codigo);
		}
	}


	public List<Pedido> getPedidos() {
		if(pedidos==null){
			pedidos = MyApp.getInstance().licenseManager.loadPedidos();
		}
		return pedidos;
	}

	/** The session's order with this id, or null. */
	public Pedido getPedido(long id) {
		for (Pedido p : getPedidos()) {
			// Orders without an id are skipped. The boxed id is unboxed to compare it with the
			// primitive argument.
			if (p.getId() != null && p.getId() == id) return p;
		}
		return null;
	}

	public void setPedidos(List<Pedido> pedidos) {
		this.pedidos = pedidos;
	}


	/**
	 * licenseManager.loadCensos must leave the surveys in the field. The field is returned as it
	 * stands after the call, so it may still be null.
	 */
	public List<Survey> getCensos() {
		if (censos == null) {
			MyApp.getInstance().licenseManager.loadCensos();
		}
		return censos;
	}

	public void setCensos(List<Survey> censos) {
		this.censos = censos;
	}

	/**
	 * Builds a map from question id to answer for client c. First every question of every survey
	 * is entered with null, so unanswered questions still appear as keys. Then each answer of c
	 * overwrites its id. When the answer list holds several answers for one id the last one wins,
	 * and answers for ids no survey lists are added too. c must not be null.
	 */
	public HashMap<String, Answer> respuestasPorPregunta(Cliente c) {
		HashMap<String, Answer> map = new HashMap<String, Answer>();

		for (Survey s : getCensos()) {
			for (SurveySection ss : s.getSections()) {
				for (Question q : ss.getQuestions()) {
					map.put(q.getQuestionId(), null);
				}
			}
		}

		for (Answer a : getRespuestas()) {
			String qid = a.questionID;
			if (a.clienteCodigo.equals(c.codigo))
				map.put(qid, a);
		}
		return map;
	}

	/**
	 * Matches on the survey code plus a '|' prefix, so for survey 1 the answer id "1|3" is taken
	 * while "12|3" is not. Answers keep the order of the answer list.
	 */
	public List<Answer> respuestasDeCliente(Survey s, Cliente c) {
		List<Answer> lista = new ArrayList<Answer>();

		String pref = s.codigo + "|";
		for (Answer a : getRespuestas()) {
			if (a.questionID.startsWith(pref) && a.clienteCodigo.equals(c.codigo))
				lista.add(a);
		}

		return lista;
	}

	/**
	 * Compares the answer id with q.codigo and returns the client's first answer for it. A null
	 * question gives null without scanning.
	 */
	public Answer respuestaDePregunta(Cliente c, Question q) {
		if (q != null) {
			for (Answer a : getRespuestas()) {
				if (a.clienteCodigo.equals(c.codigo) && a.questionID.equals(q.codigo)) {
					return a;
				}
			}
		}
		return null;
	}


	public HashMap<String, Answer> respuestasDeEncuesta(Survey s, Cliente c, boolean soloLasDeCensista) {
		HashMap<String, Answer> map = new HashMap<String, Answer>();

		// A null client gives an empty map, without the null-seeded question keys that the normal
		// path adds.
		if (c == null) {
			return map;
		}

		String codCli = soloLasDeCensista ? "0" : c.codigo; //si es la encuesta del censista, las respuestas estan asociadas al cliente "0"

		// Only the given survey's questions are seeded with null, unlike respuestasPorPregunta,
		// which seeds every survey.
		for (SurveySection ss : s.getSections()) {
			for (Question q : ss.getQuestions()) {
				map.put(q.getQuestionId(), null);
			}
		}

		String pref = s.codigo + "|";
		for (Answer a : getRespuestas()) {
			String qid = a.questionID;
			if (qid.startsWith(pref) && a.clienteCodigo.equals(codCli)) {
				// For the surveyor's own survey, answers must also carry the current surveyor
				// code. getCodigoCensista is called once per answer, and each call refreshes the
				// cached codigoCensista field.
				if (soloLasDeCensista) {
					if (a.censistaCodigo.equals(getCodigoCensista()))
						map.put(qid, a);
				} else {
					map.put(qid, a);
				}
			}
		}

		return map;
	}


	/**
	 * Counts, per survey code, the questions that count for client c. Only surveys listed for the
	 * client and currently valid get an entry, so other surveys are absent rather than 0. Titles,
	 * subtitles and expired questions never count. Hidden questions are judged with the client's
	 * own answers, since respuestasDeEncuesta is called with false, even when soloLasDeCensista
	 * restricts the count to surveyor questions. enFiltro further keeps only questions answered
	 * under the current surveyor code.
	 */
	public HashMap<String, Integer> contarPreguntasPorCenso(Cliente c, boolean soloLasDeCensista, boolean enFiltro) {
		List<Survey>censos = getCensos();

		HashMap<String, Integer> map = new HashMap<String, Integer>();
		// Survey.GetCollectionCensosId gives the survey codes listed for the client. contains is
		// tested against each survey's codigo.
		List<String> idCensosCliente = Survey.GetCollectionCensosId(c);
		for (Survey s : censos) {
			if (idCensosCliente.contains(s.codigo) && s.esVigente()) {

				int contador = 0;

				HashMap<String, Answer> respuestas = respuestasDeEncuesta(s, c, false);
				List<QuestionCondition> condiciones = s.getConditions();

				for (SurveySection ss : s.getSections()) {
					for (Question q : ss.getQuestions()) {
						if (q.getType().equals(Question.QuestionType.TITULO))
							continue;

						if (q.getType().equals(Question.QuestionType.SUBTITULO))
							continue;

						if (!q.esVigente())
							continue;

						if (soloLasDeCensista) {
							if (!QuestionRulesHelper.INSTANCE.esDeCensista(q))
								continue;

							if(QuestionRulesHelper.INSTANCE.estaOculta(q, condiciones, respuestas))
								continue;

							if(enFiltro) {
								Answer a = respuestas.get(q.getQuestionId());
								if(a==null)
									continue;

								// A code with dots lists several accounts. "12.34" accepts answers
								// by surveyor 12 or 34, while a plain code must match exactly.
								// This reads the codigoCensista field, not its getter.
								if(codigoCensista.contains(".")){
									String[] cuentasSecundariasCodigosArray = StringUtils.split(codigoCensista, '.');
									List<String> cuentasSecundariasCodigos = Arrays.asList(cuentasSecundariasCodigosArray);
									if(!cuentasSecundariasCodigos.contains(a.censistaCodigo))
										continue;
									}else{
										if (!a.censistaCodigo.equals(codigoCensista))
											continue;
									}
							}
						}else{
							// Same filtering as the surveyor branch, without the requirement that
							// the question belongs to the surveyor.
							if(QuestionRulesHelper.INSTANCE.estaOculta(q, condiciones, respuestas))
								continue;

							if(enFiltro) {
								Answer a = respuestas.get(q.getQuestionId());

								if(a==null)
									continue;

								if(codigoCensista.contains(".")){
									String[] cuentasSecundariasCodigosArray = StringUtils.split(codigoCensista, '.');
									List<String> cuentasSecundariasCodigos = Arrays.asList(cuentasSecundariasCodigosArray);
									if(!cuentasSecundariasCodigos.contains(a.censistaCodigo))
										continue;
								}else{
									if (!a.censistaCodigo.equals(codigoCensista))
										continue;
								}


							}
						}

						contador++;
					}
				}

				map.put(s.codigo, contador);
			}
		}

		return map;
	}


	/**
	 * Counts the visible questions of the survey with this code. It uses the cached client field
	 * directly, and with no client respuestasDeEncuesta returns an empty map, so no answers inform
	 * the conditions. Unlike contarPreguntasPorCenso, hidden questions are dropped only when
	 * enFiltro is true, and answers are not filtered by surveyor. An unknown code gives 0.
	 */
	public int contarPreguntasVisibles(String encuestaId, boolean soloLasDeCensista, boolean enFiltro) {
		List<Survey> censos = getCensos();

		int cantidadPreguntas = 0;
		for (Survey s : censos) {
			if (s.codigo.equals(encuestaId)) {
				HashMap<String, Answer> respuestas = respuestasDeEncuesta(s, this.cliente, false);
				List<QuestionCondition> condiciones = s.getConditions();
				for (SurveySection ss : s.getSections()) {
					for (Question q : ss.getQuestions()) {
						if (q.getType().equals(Question.QuestionType.TITULO))
							continue;

						if (q.getType().equals(Question.QuestionType.SUBTITULO))
							continue;

						if (!q.esVigente())
							continue;

						if (soloLasDeCensista) {
							if (!QuestionRulesHelper.INSTANCE.esDeCensista(q))
								continue;

							if(QuestionRulesHelper.INSTANCE.estaOculta(q, condiciones, respuestas)&&enFiltro)
								continue;
						}else{
							if(QuestionRulesHelper.INSTANCE.estaOculta(q, condiciones, respuestas)&&enFiltro)
								continue;
						}
						cantidadPreguntas++;
					}
				}
			}
		}
		return cantidadPreguntas;
	}

	/**
	 * Starts from a count the caller already holds. It takes one off for each visibility condition
	 * that evaluates false against the given answers and its related conditions, as long as it
	 * sits on a valid non-title question and has a question to check. Example: a count of 10 with
	 * two failing visibility conditions returns 8.
	 */
	public int ajustarPreguntasVisibles(Survey survey, HashMap<String, Answer> respuestas, int cantidadPreguntas) {
		List<QuestionCondition> condiciones = survey.getConditions();

			for (QuestionCondition qc : condiciones) {
				Question q = qc.question;
				if (q.getType().equals(Question.QuestionType.TITULO))
					continue;

				if (q.getType().equals(Question.QuestionType.SUBTITULO))
					continue;

				if (!q.esVigente())
					continue;

				//si se puede checkear y tiene checkeo le aplica la condicion
				if (qc.questionToCheck != null) {
					if (qc.typeOfRule == QuestionCondition.TYPEOFRULES.VISIBILIDAD){
						// The related conditions are those QuestionRulesHelper links to this
						// question's rules. They go to eval together with the answers.
						List<QuestionCondition> relatedConditions = QuestionRulesHelper.INSTANCE.condicionesRelacionadas(qc.question.rules, condiciones);
						if (!qc.eval(respuestas, relatedConditions)){
							cantidadPreguntas--;
						}
					}

				}
			}

		return cantidadPreguntas;
	}

	public List<Answer> getRespuestas() {
		if (this.respuestas == null) {
			MyApp.getInstance().licenseManager.loadAnswers();
		}

		return respuestas;
	}

	public void setRespuestas(List<Answer> respuestas) {
		this.respuestas = respuestas;
	}

	/**
	 * Reads the answers through MyApp's sessionManager rather than this object's getter. Keeps
	 * answers whose id contains '|', whose first part equals the survey code and whose surveyor
	 * code matches. For "7|2" the first part is "7".
	 */
	public List<Answer> respuestasPorCensista(String codigoEncuesta, String codigoCensista) {

		List<Answer> respuestas = new ArrayList<>();

		for (Answer answer : MyApp.getInstance().sessionManager.getRespuestas()) {
			String qid = answer.questionID;
			if (qid.contains("|")) {
				String[] codEncuestas = StringUtils.split(qid, '|');
				if (codEncuestas[0].equals(codigoEncuesta) && answer.censistaCodigo.equals(codigoCensista)) {
					respuestas.add(answer);
				}
			}
		}
		return respuestas;
	}

	/**
	 * Each answer needs a '|' id whose first part is the survey code, and it must match the
	 * surveyor and client codes. With soloLasDeCensista, only answers whose question
	 * QuestionRulesHelper marks as the surveyor's are kept. The question is looked up by id for
	 * every answer, matching or not.
	 */
	public List<Answer> respuestasPorCensistaYCliente(String codigoEncuesta, String codigoCensista, String codigoCliente, boolean soloLasDeCensista) {
		List<Answer> respuestas = new ArrayList<>();

		for (Answer answer : MyApp.getInstance().sessionManager.getRespuestas()) {
			String qid = answer.questionID;
			Question question = buscarPregunta(qid);
			if (qid.contains("|") && StringUtils.split(qid, '|')[0].equals(codigoEncuesta) && answer.censistaCodigo.equals(codigoCensista)
					&& answer.clienteCodigo.equals(codigoCliente)) {
				if (soloLasDeCensista) {
					if (QuestionRulesHelper.INSTANCE.esDeCensista(question)) {
						respuestas.add(answer);
					}
					continue;
				}
				respuestas.add(answer);
			}
		}
		return respuestas;
	}

	/**
	 * Filled by licenseManager.loadCensos, the same loader getCensos uses.
	 */
	public Boolean getSurveysLoaded() {
		if (surveysLoaded == null) {
			MyApp.getInstance().licenseManager.loadCensos();
		}
		return surveysLoaded;
	}

	public void setSurveysLoaded(Boolean surveysLoaded) {
		this.surveysLoaded = surveysLoaded;
	}

	/**
	 * True when any uncensused entry carries the client's code. sinCensarDeCliente does the same
	 * scan and returns the entry instead. c must not be null.
	 */
	public boolean tieneSinCensar(Cliente c) {
		for (SinCensar sc : getSinCensar()) {
			if (sc.codigo.equals(c.codigo)) {
				return true;
			}
		}
		return false;
	}

	public SinCensar sinCensarDeCliente(Cliente c) {
		for (SinCensar sc : getSinCensar()) {
			if (sc.codigo.equals(c.codigo)) {
				return sc;
			}
		}
		return null;
	}

	public List<Articulo> getArticulos() {
		if (articulos == null) {
			MyApp.getInstance().licenseManager.loadArticulos();
		}
		return articulos;
	}

	public void setArticulos(List<Articulo> articulos) {
		this.articulos = articulos;
	}

	/**
	 * Stored as text. An empty value falls back to 1, and text that is not a number makes
	 * Integer.valueOf throw NumberFormatException. The parsed value is cached in
	 * preferenciaBusqueda.
	 */
	public int getPreferenciaBusqueda() {
		String preferenciaStr = AppPreferences.getDefaultPreferences().getString("Preferencia_de_busqueda_articulo_cargaped", "1");
		preferenciaBusqueda = preferenciaStr != null && preferenciaStr.length() > 0 ? Integer.valueOf(preferenciaStr) : 1;
		return preferenciaBusqueda;
	}

	public Boolean getPrediccionArticuloCargaPed() {
		prediccionArticuloCargaPed = AppPreferences.getDefaultPreferences().getBoolean("Prediccion_de_articulo_cargaped", true);
		return prediccionArticuloCargaPed;
	}

	public Boolean getBusquedaArticuloCargaPed() {
		busquedaArticuloCargaPed = AppPreferences.getDefaultPreferences().getBoolean("Busqueda_de_articulo_cargaped", false);
		return busquedaArticuloCargaPed;
	}


	/**
	 * Builds the article suggestions for order entry. The source is the client-restricted list
	 * when the feature flag is on and suggested articles are not requested, and the full list
	 * otherwise. It is reordered by ArticleSorter and narrowed by PedidoUtils.filtrarArticulos
	 * when tipo_busqueda is not empty. Each article that passes the combo and visibility checks
	 * becomes an ArticuloSuggestion. The method returns null only when the source list is null.
	 */
	public List<ArticuloSuggestion> buscarArticulosVenta(boolean buscarSugeridos, Cliente c, boolean buscarCombo, int limite, String tipo_busqueda, boolean flowOffline) {
		List<ArticuloSuggestion> articulos = new ArrayList<>();
		List<Articulo> x = null;


		if (FeatureFlags.INSTANCE.isEnabled() && !buscarSugeridos) {
			x = getArticulosFiltrados();
		} else {
			x = getArticulos();
		}


		if (x != null) {

			ArticuloRepository rep = MyApp.getInstance().articuloRepository;
			List<Articulo> aux = ArticleSorter.INSTANCE.reorderArticlesZeroLast(x);

			// tipo_busqueda must not be null; an empty string means no extra filtering.
			if (!tipo_busqueda.isEmpty()) {
				aux = PedidoUtils.INSTANCE.filtrarArticulos(tipo_busqueda, aux, flowOffline);
			}


			System.currentTimeMillis();


			int counter = 0;

			for (Articulo a : aux) {


				// -1 disables the limit. The counter grows for every article examined, before the
				// combo and visibility checks. A limit of 10 therefore stops after ten articles
				// and may return fewer than ten suggestions.
				if (limite != -1 && counter == limite) {
					return articulos;
				}


				counter++;
				// Parsed as (buscarCombo && !estaEnCombo(a)) || !esArticuloVisible(...). In combo
				// mode only combo codes pass, and in every mode the article must be visible.
				// buscarCombo also serves as the allowance for articles without a price.
				if (buscarCombo && !this.estaEnCombo(a) || !this.esArticuloVisible(a, this.cliente, buscarCombo)) {
					continue;
				}

				ArticuloSuggestion ret = new ArticuloSuggestion();
				ret.codigo = a.codigo;
				// The price text uses the cached client, with list "" when there is none.
				// enListaVigente below is checked against the argument c instead.
				ret.precio = MyApp.getInstance().articuloRepository.getPrecioTexto(this.cliente == null ? "" : this.cliente.lista, a, this.cliente);
				ret.descripcion = a.descripcion;
				ret.codigoBarra = a.codigoBarra;
				ret.enListaVigente = rep.estaEnListaVigente(a, c);


				// Stock strings: bultosEnStock 3 with unidadesEnStock 0 gives "3" and "". Unknown
				// packs give "", and units are blank when unknown or zero.
				String stockParteEntera = a.bultosEnStock != null ? "" + String.valueOf(a.bultosEnStock.intValue()) : "";
				ret.bultos = stockParteEntera;
				String stockParteDecimal = a.unidadesEnStock != null && a.unidadesEnStock.intValue() != 0 ? "" + String.valueOf(a.unidadesEnStock.intValue()) : "";
				ret.unidades = stockParteDecimal;

				ret.sinStock = this.sinStock(a);


				articulos.add(ret);

			}


			return articulos;
		}

		return null;
	}

	public Boolean getDireccionXRazonSocial() {
		direccionXRazonSocial = AppPreferences.getDefaultPreferences().getBoolean("direccion_x_razonsocial", false);
		return direccionXRazonSocial;
	}


	public void setArticulosSugeridos(List<ArticuloSugerido> articulosSugeridos) {
		this.articulosSugeridos = articulosSugeridos;
	}

	public List<ArticuloSugerido> getSugeridos() {
		if (articulosSugeridos == null) {
			MyApp.getInstance().licenseManager.loadArticulosSugeridos();
		}

		return articulosSugeridos;
	}


	/**
	 * getArticulos runs first, as the argument, so the full list is loaded before the loader
	 * derives the restricted one from it.
	 */
	public List<Articulo> getArticulosFiltrados() {
		if (articulosFiltrados == null) {
			MyApp.getInstance().licenseManager.loadArticulosFiltrados(getArticulos());
		}
		return articulosFiltrados;
	}

	public void setArticulosFiltrados(List<Articulo> articulosFiltrados) {
		this.articulosFiltrados = articulosFiltrados;
	}

	/**
	 * licenseManager.loadPercepciones fills the minimum and maximum amounts. The Double field is
	 * then unboxed for the primitive return.
	 */
	public double getMontoMaximo() {
		if (montoMaximo == null) {
			MyApp.getInstance().licenseManager.loadPercepciones();
		}
		return montoMaximo;
	}

	public void setMontoMaximo(double montoMaximo) {
		this.montoMaximo = montoMaximo;
	}

	/**
	 * Makes the SUGERIDOS line the session's line while it collects, then sets the line to the
	 * linea argument rather than to the line held before the call. The source is the restricted
	 * list when the feature flag is on and limite is not 4, and the full list otherwise. An
	 * article is kept only if the SUGERIDOS line exists, client c has suggestion permission, and
	 * the article is on getCliente()'s current price list.
	 */
	public List<Articulo> articulosSugeridosCliente(Linea linea, Cliente c, int limite) {

		Linea SUGERIDOS = Linea.getAll().findByName("SUGERIDOS");


		MyApp.getInstance().sessionManager.setLinea(SUGERIDOS);

		boolean permiso = MyApp.getInstance().articuloRepository.tienePermisoSugeridos(c);

		List<Articulo> x;

		if (FeatureFlags.INSTANCE.isEnabled() && limite != 4) {
			x = getArticulosFiltrados();
		} else {
			x = getArticulos();
		}

		List<Articulo> articulos = new ArrayList<>();

		for (Articulo a : x) {
			// The line test does not depend on the article, so a missing SUGERIDOS line yields an
			// empty result.
			if (SUGERIDOS != null && SUGERIDOS.name != null && SUGERIDOS.name.equalsIgnoreCase("SUGERIDOS")) {

				//Si tengo permiso de pedidos sugeridos
				if (permiso) {
					//Si estoy en la lista de precio vigente
					if (MyApp.getInstance().articuloRepository.estaEnListaVigente(a, this.getCliente())) {
						articulos.add(a);
					}
				}
			}
		}

		MyApp.getInstance().sessionManager.setLinea(linea);
		return articulos;
	}

	public void setNombreSeteado(String nombreSeteado) {
		this.nombreSeteado = nombreSeteado;
	}

	/**
	 * When the field is unloaded, the result of loadSettings decides. On true the field is
	 * returned as the loader left it. On false the call answers false without storing anything.
	 */
	public Boolean getSessionValid() {

		if (sessionValid == null) {
			if (MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance())) {
				return sessionValid;
			}
			return false;
		}
		return sessionValid;
	}

	public void setSessionValid(Boolean sessionValid) {
		this.sessionValid = sessionValid;
	}

	public Boolean getFlagPedidoAbierto() {
		return flagPedidoAbierto;
	}

	public void setFlagPedidoAbierto(Boolean flagPedidoAbierto) {
		this.flagPedidoAbierto = flagPedidoAbierto;
	}

	/**
	 * Pattern shared by the settings flag getters below: null means not read, so
	 * licenseManager.loadSettings runs and the field is returned as it stands afterwards, possibly
	 * still null. cargarSettings is the in-class filler for most of these fields.
	 */
	public Boolean getFlagSincronizarPedidos() {
		if (flagSincronizarPedidos == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagSincronizarPedidos;
	}

	public void setFlagSincronizarPedidos(Boolean flagSincronizarPedidos) {
		this.flagSincronizarPedidos = flagSincronizarPedidos;
	}

	public void setFlagOrdenesSinStock(Boolean flagOrdenesSinStock) {
		this.flagOrdenesSinStock = flagOrdenesSinStock;
	}

	public void setFlagCensoCompleto(Boolean flagCensoCompleto) {
		this.flagCensoCompleto = flagCensoCompleto;
	}

	/**
	 * Reads flagNoCompra, which cargarSettings fills from its no-purchase setting.
	 */
	public Boolean getFlagNoCompraPedido() {
		if (this.flagNoCompra == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagNoCompra;
	}

	public void setFlagNoCompra(Boolean flagNoCompra) {
		this.flagNoCompra = flagNoCompra;
	}

	public Boolean getFlagVisitaHoy() {
		if (flagVisitaHoy == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagVisitaHoy;
	}

	/**
	 * Writes flagVisitaHoy, the field getFlagVisitaHoy returns.
	 */
	public void setFlagCheckinPendienteHoy(Boolean flagCheckinPendiente) {
		this.flagVisitaHoy = flagCheckinPendiente;
	}

	public Boolean getFlagOcultar() {
		if (flagOcultar == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagOcultar;
	}

	public void setFlagOcultar(Boolean flagOcultar) {
		this.flagOcultar = flagOcultar;
	}

	public Boolean getFlagEnvioAutomatico() {
		if (flagEnvioAutomatico == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagEnvioAutomatico;
	}

	public void setFlagEnvioAutomatico(Boolean flagEnvioAutomatico) {
		this.flagEnvioAutomatico = flagEnvioAutomatico;
	}

	public Boolean getFlagDescuentoTotal() {
		if (flagDescuentoTotal == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagDescuentoTotal;
	}

	/**
	 * Writes flagDescuentoTotal, the field getFlagDescuentoTotal returns.
	 */
	public void setFlagCanastaDescuento(Boolean flagDescuentoTotal) {
		this.flagDescuentoTotal = flagDescuentoTotal;
	}

	public Boolean getFlagDias() {
		if (flagDias == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagDias;
	}

	public void setFlagDias(Boolean flagDias) {
		this.flagDias = flagDias;
	}

	public Boolean getFlagLlamada() {
		if (flagLlamada == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagLlamada;
	}

	public void setFlagLlamada(Boolean flagLlamada) {
		this.flagLlamada = flagLlamada;
	}

	public void setFlagPedidoEnviado(Boolean flagPedidoEnviado) {
		this.flagPedidoEnviado = flagPedidoEnviado;
	}

	public Boolean getFlagCargaArticulos() {
		if (flagCargaArticulos == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagCargaArticulos;
	}

	public void setFlagCargaArticulos(Boolean flagCargaArticulos) {
		this.flagCargaArticulos = flagCargaArticulos;
	}


	public Boolean getFlagPrecioVariable() {
		if (flagPrecioVariable == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagPrecioVariable;
	}

	public void setFlagPrecioVariable(Boolean flagPrecioVariable) {
		this.flagPrecioVariable = flagPrecioVariable;
	}

	public void setFlagVisualizar(Boolean flagVisualizar) {
		this.flagVisualizar = flagVisualizar;
	}


	public Boolean getFlagConvertirArticulo() {
		if (flagConvertirArticulo == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagConvertirArticulo;
	}

	public void setFlagConvertirArticulo(Boolean flagConvertirArticulo) {
		this.flagConvertirArticulo = flagConvertirArticulo;
	}

	public void setFlagMostrarPrecios(Boolean flagMostrarPrecios) {
		this.flagMostrarPrecios = flagMostrarPrecios;
	}

	public void setFlagPedidoBloqueado(Boolean flagPedidoBloqueado) {
		this.flagPedidoBloqueado = flagPedidoBloqueado;
	}

	public Boolean getFlagCanasta() {
		if (flagCanasta == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagCanasta;
	}

	public void setFlagCanasta(Boolean flagCanasta) {
		this.flagCanasta = flagCanasta;
	}

	public Boolean getFlagCargarBonificaciones() {
		if (flagCargarBonificaciones == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagCargarBonificaciones;
	}

	public void setFlagCargarBonificaciones(Boolean flagCargarBonificaciones) {
		this.flagCargarBonificaciones = flagCargarBonificaciones;
	}

	public Boolean getFlagTodosCampos() {
		if (flagTodosCampos == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagTodosCampos;
	}

	public void setFlagTodosCampos(Boolean flagTodosCampos) {
		this.flagTodosCampos = flagTodosCampos;
	}

	/**
	 * Persists the value before caching it. String.valueOf turns a null argument into the text
	 * "null" in preferences, while the field holds null.
	 */
	public void setTipoHojaFacturacion(String tipoHojaFacturacion) {
		AppPreferences.getDefaultPreferences().edit().putString("preferences_pedido_facturacion_electronica_tipo_hoja_key", String.valueOf(tipoHojaFacturacion)).apply();
		this.tipoHojaFacturacion = tipoHojaFacturacion;
	}

	/**
	 * Persists the value the same way as setTipoHojaFacturacion, under the point-of-sale key, so
	 * null is stored as the text "null".
	 */
	public void setPuntoVenta(String puntoVenta) {
		AppPreferences.getDefaultPreferences().edit().putString("preferences_pedido_facturacion_electronica_punto_venta_key", String.valueOf(puntoVenta)).apply();
		this.puntoVenta = puntoVenta;
	}

	public Boolean getFlagInterno() {
		if (flagInterno == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagInterno;
	}

	public void setFlagInterno(Boolean flagInterno) {
		this.flagInterno = flagInterno;
	}

	public Boolean getFlagCensoVigente() {
		if (flagCensoVigente == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagCensoVigente;
	}

	public void setFlagCensoVigente(Boolean flagCensoVigente) {
		this.flagCensoVigente = flagCensoVigente;
	}

	public Boolean getFlagPrecioLista() {
		if (flagPrecioLista == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagPrecioLista;
	}

	/**
	 * Writes flagPrecioLista, the field getFlagPrecioLista returns.
	 */
	public void setFlagAprobacion(Boolean aFlag) {
		this.flagPrecioLista = aFlag;
	}

	public Boolean getFlagPresupuesto() {
		if (flagPresupuesto == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagPresupuesto;
	}

	public void setFlagPresupuesto(Boolean flagPresupuesto) {
		this.flagPresupuesto = flagPresupuesto;
	}

	public void setFlagCensoVisita(Boolean flagCensoVisita) {
		this.flagCensoVisita = flagCensoVisita;
	}

	public Boolean getFlagOcultarInactivos() {
		if (flagOcultarInactivos == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagOcultarInactivos;
	}

	public void setFlagOcultarInactivos(Boolean flagOcultarInactivos) {
		this.flagOcultarInactivos = flagOcultarInactivos;
	}

	public Boolean getFlagInactivo() {
		if (flagInactivo == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagInactivo;
	}

	public void setFlagInactivo(Boolean flagInactivo) {
		this.flagInactivo = flagInactivo;
	}

	public void setFlagGuardarCenso(Boolean flagGuardarCenso) {
		this.flagGuardarCenso = flagGuardarCenso;
	}

	public Boolean getFlagEstrellaActiva() {
		if (flagEstrellaActiva == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagEstrellaActiva;
	}

	public void setFlagEstrellaActiva(Boolean flagEstrellaActiva) {
		this.flagEstrellaActiva = flagEstrellaActiva;
	}

	public Boolean getFlagRecalcularPrecios() {
		if (flagRecalcularPrecios == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagRecalcularPrecios;
	}

	public void setFlagRecalcularPrecios(Boolean flagRecalcularPrecios) {
		this.flagRecalcularPrecios = flagRecalcularPrecios;
	}

	public void setFlagPermisoSesion(Boolean flagPermisoSesion) {
		this.flagPermisoSesion = flagPermisoSesion;
	}

	public Boolean getFlagDescuentoVisible() {
		if (flagDescuentoVisible == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagDescuentoVisible;
	}

	public void setFlagDescuentoVisible(Boolean flagDescuentoVisible) {
		this.flagDescuentoVisible = flagDescuentoVisible;
	}

	/**
	 * Reads flagPedidoSinConfirmar. cargarSettings fills it from a setting key with the same
	 * suffix as this getter's name.
	 */
	public Boolean getFlagSinPedidoCenso() {
		if (flagPedidoSinConfirmar == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagPedidoSinConfirmar;
	}

	public void setFlagPedidoSinConfirmar(Boolean flagPedidoSinConfirmar) {
		this.flagPedidoSinConfirmar = flagPedidoSinConfirmar;
	}


	public Boolean getFlagCargaCombo() {
		if (flagCargaCombo == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagCargaCombo;
	}

	public void setFlagCargaCombo(Boolean flagCargaCombo) {
		this.flagCargaCombo = flagCargaCombo;
	}

	/**
	 * Reads flagRecordatorio, which setFlagRecordatorio writes.
	 */
	public Boolean getFlagLlamadaRecordatorio() {
		if (flagRecordatorio == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagRecordatorio;
	}

	public void setFlagRegistroLlamada(Boolean flagRegistroLlamada) {
		this.flagRegistroLlamada = flagRegistroLlamada;
	}

	public Boolean getFlagRecalcular() {
		if (flagRecalcular == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagRecalcular;
	}

	public void setFlagRecalcular(Boolean flagRecalcular) {
		this.flagRecalcular = flagRecalcular;
	}

	public void setFlagSinBloqueo(Boolean flagSinBloqueo) {
		this.flagSinBloqueo = flagSinBloqueo;
	}

	public Boolean getFlagVisitaCerrada() {
		if (flagVisitaCerrada == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagVisitaCerrada;
	}

	public void setFlagVisitaCerrada(Boolean flagVisitaCerrada) {
		this.flagVisitaCerrada = flagVisitaCerrada;
	}

	public Boolean getFlagDireccionVisible() {
		if (flagDireccionVisible == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagDireccionVisible;
	}

	public void setFlagDireccionVisible(Boolean flagDireccionVisible) {
		this.flagDireccionVisible = flagDireccionVisible;
	}

	public Boolean getFlagCheckinCoordenadas() {
		if (flagCheckinCoordenadas == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagCheckinCoordenadas;
	}

	public void setFlagCheckinCoordenadas(Boolean flagCheckinCoordenadas) {
		this.flagCheckinCoordenadas = flagCheckinCoordenadas;
	}

	public Boolean getFlagOrdenCliente() {
		if (flagOrdenCliente == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagOrdenCliente;
	}

	public void setFlagOrdenCliente(Boolean flagOrdenCliente) {
		this.flagOrdenCliente = flagOrdenCliente;
	}

	public Boolean getFlagMostrarDescripcion() {
		if (flagMostrarDescripcion == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagMostrarDescripcion;
	}

	public void setFlagMostrarDescripcion(Boolean flagMostrarDescripcion) {
		this.flagMostrarDescripcion = flagMostrarDescripcion;
	}

	public List<String> getOpcionesAlcance() {
		if (opcionesAlcance == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return opcionesAlcance;
	}

	public void setOpcionesAlcance(List<String> opcionesAlcance) {
		this.opcionesAlcance = opcionesAlcance;
	}

	public Boolean getFlagBusquedaCliente() {
		if (flagBusquedaCliente == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagBusquedaCliente;
	}

	public void setFlagBusquedaCliente(Boolean flagBusquedaCliente) {
		this.flagBusquedaCliente = flagBusquedaCliente;
	}

	public Boolean getFlagAcumulado() {
		if (flagAcumulado == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagAcumulado;
	}

	public void setFlagAcumulado(Boolean flagAcumulado) {
		this.flagAcumulado = flagAcumulado;
	}

	public Boolean getFlagCheckinPendiente() {
		if (flagCheckinPendiente == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagCheckinPendiente;
	}

	public void setFlagCheckinPendiente(Boolean flagCheckinPendiente) {
		this.flagCheckinPendiente = flagCheckinPendiente;
	}

	public Boolean getFlagVisitaConfirmada() {
		if (flagVisitaConfirmada == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagVisitaConfirmada;
	}

	public void setFlagVisitaConfirmada(Boolean flagVisitaConfirmada) {
		this.flagVisitaConfirmada = flagVisitaConfirmada;
	}

	public List<String> getListaRubros() {
		if (listaRubros == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return listaRubros;
	}

	public void setListaRubros(List<String> listaRubros) {
		this.listaRubros = listaRubros;
	}

	public Boolean getFlagRubro() {
		if (flagRubro == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagRubro;
	}

	public void setFlagRubro(Boolean flagRubro) {
		this.flagRubro = flagRubro;
	}


	public List<String> getListaCodigos() {
		if (listaCodigos == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return listaCodigos;
	}

	public void setListaCodigos(List<String> listaRubros) {
		this.listaCodigos = listaRubros;
	}

	public Boolean getFlagCensoCerrado() {
		if (flagCensoCerrado == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagCensoCerrado;
	}

	public void setFlagCensoCerrado(Boolean flagCensoCerrado) {
		this.flagCensoCerrado = flagCensoCerrado;
	}

	public void setFlagUsoTeclado(Boolean flagUsoTeclado) {
		this.flagUsoTeclado = flagUsoTeclado;
	}

	public Boolean getFlagDatoExtra() {
		if (flagDatoExtra == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagDatoExtra;
	}

	public void setFlagDatoExtra(Boolean flagUsoTeclado) {
		this.flagDatoExtra = flagUsoTeclado;
	}

	/**
	 * Reads flagRegistroLlamada, which setFlagRegistroLlamada writes.
	 */
	public Boolean getFlagLlamadaRegistro() {
		if (flagRegistroLlamada == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagRegistroLlamada;
	}

	public void setFlagRecordatorio(Boolean flagUsoTeclado) {
		this.flagRecordatorio = flagUsoTeclado;
	}

	public Boolean getFlagBorrar() {
		if (flagBorrar == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagBorrar;
	}

	public void setFlagBorrar(Boolean flagBorrar) {
		this.flagBorrar = flagBorrar;
	}

	public Boolean getFlagAceptado() {
		if (flagAceptado == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagAceptado;
	}

	public void setFlagAceptado(Boolean flagAceptado) {
		this.flagAceptado = flagAceptado;
	}

	public Boolean getFlagIvasCargados() {
		if (flagIvasCargados == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagIvasCargados;
	}

	public void setFlagIvasCargados(Boolean flagIvasCargados) {
		this.flagIvasCargados = flagIvasCargados;
	}

	public Boolean getFlagMostrarStock() {
		if (flagMostrarStock == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagMostrarStock;
	}

	public void setFlagMostrarStock(Boolean flagMostrarStock) {
		this.flagMostrarStock = flagMostrarStock;
	}

	public Boolean getFlagSaldoVisible() {
		if (flagSaldoVisible == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagSaldoVisible;
	}

	public void setFlagSaldoVisible(Boolean flagSaldoVisible) {
		this.flagSaldoVisible = flagSaldoVisible;
	}

	public void setClienteCambiado(Boolean clienteCambiado) {
		this.clienteCambiado = clienteCambiado;
	}

	public void setClienteNuevo(Boolean clienteNuevo) {
		this.clienteNuevo = clienteNuevo;
	}

	/**
	 * Loaded by its own licenseManager loader, not by loadSettings.
	 */
	public String getCodigoOperacion() {
		if (codigoOperacion == null) {
			MyApp.getInstance().licenseManager.loadCodigoOperacion(MyApp.getInstance());
		}
		return codigoOperacion;
	}

	public void setCodigoOperacion(String codigoOperacion) {
		this.codigoOperacion = codigoOperacion;
	}

	public String getCodigoProveedor() {
		if (codigoProveedor == null) {
			MyApp.getInstance().licenseManager.loadCodigoProveedor(MyApp.getInstance());
		}
		return codigoProveedor;
	}

	public void setCodigoProveedor(String codproveedor) {
		this.codigoProveedor = codproveedor;
	}

	/**
	 * Both account fields come from licenseManager.loadCuentas, keyed by the seller code.
	 * getCodigoVendedor may itself call loadSettings first.
	 */
	public String getCuentaPrincipal() {
		if (cuentaPrincipal == null) {
			MyApp.getInstance().licenseManager.loadCuentas(getCodigoVendedor());
		}
		return cuentaPrincipal;
	}

	public void setCuentaPrincipal(String cp) {
		this.cuentaPrincipal = cp;
	}


	public void setTextoPuntoVenta(String textoPuntoVenta) {
		this.textoPuntoVenta = textoPuntoVenta;
	}


	public void setSinFiltros(String sinFiltros) {
		this.sinFiltros = sinFiltros;
	}

	public String getCuentaAlternativa() {
		if (cuentaAlternativa == null) {
			MyApp.getInstance().licenseManager.loadCuentas(getCodigoVendedor());
		}
		return cuentaAlternativa;
	}

	public void setCuentaAlternativa(String cually) {
		this.cuentaAlternativa = cually;
	}

	/**
	 * Preference read on every call; a missing value gives an empty string.
	 */
	public String getCorreoElectronico() {
		correoElectronico = AppPreferences.getDefaultPreferences().getString("correo_electronico", "");
		return correoElectronico;
	}

	public Boolean getFlagOtro() {
		if (flagOtro == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return flagOtro;
	}

	public void setFlagOtro(Boolean flagOtro) {
		this.flagOtro = flagOtro;
	}

	/**
	 * The server setting wins when present. It is parsed with Integer.parseInt, so a non-numeric
	 * value throws. Otherwise the preference is used, with default "30", and a stored empty string
	 * also gives 30. Only this branch stores into frecuenciaEnvio.
	 */
	public Integer getFrecuenciaEnvio() {

		Setting s = MyApp.getInstance().settingsRepository.getSetting("AxPic.EnvioAutomatico.Frecuencia");
		if (s != null) {
			return Integer.parseInt(s.getValue());
		} else {
			String frecuenciaStr = AppPreferences.getDefaultPreferences().getString("guardar_frec_envio", "30");
			frecuenciaEnvio = frecuenciaStr != null && frecuenciaStr.length() > 0 ? Integer.valueOf(frecuenciaStr) : 30;
			return frecuenciaEnvio;
		}
	}

	public Boolean getOcultarSinStock() {
		ocultarSinStock = AppPreferences.getDefaultPreferences().getBoolean("check_ocultar_sin_stock", false);
		return ocultarSinStock;
	}

	/**
	 * Defaults to true, so blocked articles are hidden until the user turns this off.
	 */
	public Boolean getOcultarBloqueados() {
		ocultarBloqueados = AppPreferences.getDefaultPreferences().getBoolean("check_ocultar_bloqueados", true);
		return ocultarBloqueados;
	}


	/**
	 * Defaults to true. esArticuloVisible reads this before looking up any price.
	 */
	public Boolean getOcultarPreciosCero() {
		ocultarPreciosCero = AppPreferences.getDefaultPreferences().getBoolean("pref_ocultar_precios_cero_key", true);
		return ocultarPreciosCero;
	}

	public Boolean getAutocompletarDireccion() {
		autocompletarDireccion = AppPreferences.getDefaultPreferences().getBoolean("autocompletar_direccion", false);
		return autocompletarDireccion;
	}

	public Integer getDiasGuardarPedidos() {
		String dias = AppPreferences.getDefaultPreferences().getString("guardar_pedidos_dias", "8");
		this.diasGuardarPedidos = dias != null && dias.length() > 0 ? Integer.valueOf(dias) : 8;
		return diasGuardarPedidos;
	}

	/**
	 * A missing key gives "8", while a stored empty string gives 31.
	 */
	public Integer getDiasGuardarLlamadas() {
		String frecuenciaStr = AppPreferences.getDefaultPreferences().getString("guardar_registros_llamadas_dias", "8");
		this.diasGuardarLlamadas = frecuenciaStr != null && frecuenciaStr.length() > 0 ? Integer.valueOf(frecuenciaStr) : 31;
		return diasGuardarLlamadas;
	}

	public Integer getDiasArticulosSugeridos() {
		String frecuenciaStr = AppPreferences.getDefaultPreferences().getString("guardar_articulos_sugeridos_dias", "8");
		this.diasArticulosSugeridos = frecuenciaStr != null && frecuenciaStr.length() > 0 ? Integer.valueOf(frecuenciaStr) : 8;
		return diasArticulosSugeridos;
	}

	public Boolean getCheckTodasRespuestas() {
		checkTodasRespuestas = AppPreferences.getDefaultPreferences().getBoolean("check_todas_rtas", false);
		return checkTodasRespuestas;
	}

	public Integer getDiasGuardarRespuestas() {
		String dias = AppPreferences.getDefaultPreferences().getString("guardar_rtas_dias", "16");
		this.diasGuardarRespuestas = dias != null && dias.length() > 0 ? Integer.valueOf(dias) : 16;
		return diasGuardarRespuestas;
	}

	public Boolean getCargarPedidosEnArt() {
		cargarPedidosEnArt = AppPreferences.getDefaultPreferences().getBoolean("check_cargar_pedidos_en_art", true);
		return cargarPedidosEnArt;
	}

	/**
	 * The return-handling preference has three values. "SUMA" makes this true, "RESTA" makes
	 * getSumarDevolucionesResta true, and "NOSUMA", also the default, leaves both false.
	 */
	public Boolean getSumarDevolucionesSuma() {
		String valor = AppPreferences.getDefaultPreferences().getString("sumar_devoluciones_enventa", "NOSUMA");
		sumarDevolucionesSuma = valor.equals("SUMA");
		return sumarDevolucionesSuma;
	}

	public Boolean getSumarDevolucionesResta() {
		String valor = AppPreferences.getDefaultPreferences().getString("sumar_devoluciones_enventa", "NOSUMA");
		sumarDevolucionesResta = valor.equals("RESTA");
		return sumarDevolucionesResta;
	}

	public int getColorEstrella() {
		String c = AppPreferences.getDefaultPreferences().getString("color_estrella_foco", "2");
		colorEstrella = c != null && c.length() > 0 ? Integer.valueOf(c) : 2;
		return colorEstrella;
	}

	public Boolean getObservacionPrimerPlano() {
		observacionPrimerPlano = AppPreferences.getDefaultPreferences().getBoolean("observacion_primer_plano", true);
		return observacionPrimerPlano;
	}

	public Boolean getDosDigitosUnidades() {
		dosDigitosUnidades = AppPreferences.getDefaultPreferences().getBoolean("dos_digitos_en_unidades", false);
		return dosDigitosUnidades;
	}

	public Boolean getBloqueoArticuloRepetido() {
		bloqueoArticuloRepetido = AppPreferences.getDefaultPreferences().getBoolean("bloqueo_carga_articulo_repetido", false);
		return bloqueoArticuloRepetido;
	}

	/**
	 * Empty text also gives the default of 1000. Non-numeric text makes Integer.valueOf throw.
	 */
	public int getTopeItems() {
		String t = AppPreferences.getDefaultPreferences().getString("tope_max_items", "1000");
		topeItems = t != null && t.length() > 0 ? Integer.valueOf(t) : 1000;
		return topeItems;
	}

	public Boolean getCheckImpresionTodosPedidos() {
		checkImpresionTodosPedidos = AppPreferences.getDefaultPreferences().getBoolean("check_impresion_todos_los_pedidos_a_la_vez", false);
		return checkImpresionTodosPedidos;
	}

	public Boolean getPrecioPorUnidadInicial() {
		precioPorUnidadInicial = AppPreferences.getDefaultPreferences().getBoolean("precio_porunidad_inicial", false);
		return precioPorUnidadInicial;
	}

	/**
	 * True for "NOSUMA", which is also the default. getSumarNoSumarPercepPresupuesto reports the
	 * opposite.
	 */
	public Boolean getSumarNoSumarPercep() {
		String valor = AppPreferences.getDefaultPreferences().getString("sumar_nosumar_percep_en_presupuesto", "NOSUMA");
		sumarNoSumarPercep = valor.equals("NOSUMA");
		return sumarNoSumarPercep;
	}

	public Boolean getBusquedaQr() {
		busquedaQr = AppPreferences.getDefaultPreferences().getBoolean("busqueda_cliente_qr", false);
		return busquedaQr;
	}


	public Boolean getCentrarVendedorEnMapa() {
		centrarVendedorEnMapa = AppPreferences.getDefaultPreferences().getBoolean("centrar_vendedor_en_mapa", true);
		return centrarVendedorEnMapa;
	}

	public String getDatoExtraCliente() {
		datoExtraCliente = AppPreferences.getDefaultPreferences().getString("guardar_clientes_dato_extra", "0");
		return datoExtraCliente;
	}

	public Integer getDiasGuardarRecibos() {
		String t = AppPreferences.getDefaultPreferences().getString("guardar_recibos_dias", "31");
		diasGuardarRecibos = t != null && t.length() > 0 ? Integer.valueOf(t) : 31;
		return diasGuardarRecibos;
	}

	/**
	 * The parsed value is cached in configuracionCensoGuardado. A missing key gives 3, while a
	 * stored empty string gives 31.
	 */
	public Integer getOrdenCondicionFacturas() {
		String c = AppPreferences.getDefaultPreferences().getString("facturas_order_condition", "3");
		configuracionCensoGuardado = c != null && c.length() > 0 ? Integer.valueOf(c) : 31;
		return configuracionCensoGuardado;
	}

	public Boolean getFacturasSimplificadas() {
		facturasComprobantePdfSimplificado = AppPreferences.getDefaultPreferences().getBoolean("facturas_comprobante_pdf_simplificado", false);
		return facturasComprobantePdfSimplificado;
	}

	public Boolean getCombinacionNotasCredito() {
		facturasCombinacionNotas = AppPreferences.getDefaultPreferences().getBoolean("facturas_combinacion_notas_de_credito", false);
		return facturasCombinacionNotas;
	}

	/**
	 * Integer.parseInt is applied to any non-empty value, so a non-numeric preference throws.
	 * Empty text gives 100.
	 */
	public Integer getTamanoListaArticulos() {
		String dias = AppPreferences.getDefaultPreferences().getString("carga_articulo_drop_down_list_size_key", "100");
		tamanoListaArticulos = !dias.isEmpty()
				? Integer.parseInt(dias)
				: 100;
		return tamanoListaArticulos;
	}

	public Boolean getConvertirSugerenciaArt() {
		convertirSugerenciaArt = AppPreferences.getDefaultPreferences().getBoolean("pref_convertir_sugerencia_art_to_articulo_code_key", false);
		return convertirSugerenciaArt;
	}

	public Boolean getConversionBultos() {
		conversionBultos = AppPreferences.getDefaultPreferences().getBoolean("conversion_total_unidades_a_bultos_unidades_key", false);
		return conversionBultos;
	}

	/**
	 * bonificacionesPorCodigo, bonificacionesDeArticulo, getNegociaciones,
	 * bonificacionesPorCanasta and the description builders all read through this getter, so the
	 * first of them loads the bonifications.
	 */
	public List<Bonificacion> getBonificaciones() {

		if (bonificaciones == null) {
			MyApp.getInstance().licenseManager.loadBonificaciones();
		}
		return bonificaciones;
	}

	public void setBonificaciones(List<Bonificacion> bonificaciones) {
		this.bonificaciones = bonificaciones;
	}

	public List<Percepcion> getPercepciones() {

		if (percepciones == null) {
			MyApp.getInstance().licenseManager.loadPercepciones();
		}
		return percepciones;
	}

	public void setPercepciones(List<Percepcion> ps) {
		this.percepciones = ps;
	}

	/**
	 * Compares each perception's codigo with the province code and returns a new list, empty when
	 * nothing matches.
	 */
	public List<Percepcion> filtrarPercepciones(String codigoProvincia) {
		List<Percepcion> lista = getPercepciones();
		List<Percepcion> retorno = new ArrayList<Percepcion>();
		for (Percepcion p : lista) {
			if (p.codigo.equals(codigoProvincia))
				retorno.add(p);
		}
		return retorno;
	}

	public List<MotivoDeCambio> getMotivosCambio() {

		if (motivosCambio == null) {
			MyApp.getInstance().licenseManager.loadMotivosCambio();
		}
		return motivosCambio;
	}

	public void setMotivosCambio(List<MotivoDeCambio> mdc) {
		this.motivosCambio = mdc;
	}

	public MotivoDeCambio buscarMotivoCambio(String codigo) {
		for (MotivoDeCambio cambio : getMotivosCambio()) {
			if (cambio.codigo.equals(codigo)) {
				return cambio;
			}
		}
		return null;
	}


	public List<SinCensar> getSinCensar() {

		if (sinCensar == null) {
			MyApp.getInstance().licenseManager.loadSinCensar();
		}

		return sinCensar;
	}

	public void setSinCensar(List<SinCensar> lista) {
		sinCensar = lista;
	}

	/**
	 * Removes the first element equal to c from the cached list through List.remove. getSinCensar
	 * loads the list first if needed.
	 */
	public void quitarSinCensar(SinCensar c) {
		getSinCensar().remove(c);
	}


	public List<MotivoDeNoCompra> getMotivosNoCompra() {

		if (motivosNoCompra == null) {
			MyApp.getInstance().licenseManager.loadMotivosNoCompra();
		}
		return motivosNoCompra;
	}

	public void setMotivosNoCompra(List<MotivoDeNoCompra> motivosNoCompra) {
		this.motivosNoCompra = motivosNoCompra;
	}


	public void setPerfectStore(List<PerfectStore> ps) {
		this.perfectStores = ps;
	}


	public List<Accion> getAcciones() {

		if (acciones == null) {
			MyApp.getInstance().licenseManager.loadAcciones();
		}

		return acciones;
	}

	public void setAcciones(List<Accion> acciones) {
		this.acciones = acciones;
	}

	public List<Iva> getIvas() {
		if (ivas == null) {
			MyApp.getInstance().licenseManager.loadIvas();
		}
		return ivas;
	}

	public void setIvas(List<Iva> i) {
		this.ivas = i;
	}

	public Iva buscarIva(String id) {
		for (Iva i : getIvas()) {
			if (i.codigo.equals(id))
				return i;
		}
		return null;
	}

	public void setFormasPago(List<FormaDePago> futurasFormas) {
		this.formasPago = futurasFormas;
	}

	public List<FormaDePago> getFormasPago() {
		if (formasPago == null) {
			MyApp.getInstance().licenseManager.loadFormasPago();
		}
		return formasPago;
	}

	/**
	 * Returns an empty string, not null, for an unknown payment code.
	 */
	public String descripcionFormaPago(String codigo) {
		for (FormaDePago pago : getFormasPago()) {
			if (pago.codigo.equals(codigo)) {
				return pago.descripcion;
			}
		}
		return "";
	}

	public void setInversiones(List<Inversion> futurasInversiones) {
		this.inversiones = futurasInversiones;
	}

	public List<Inversion> getInversiones() {
		if (inversiones == null) {
			MyApp.getInstance().licenseManager.loadInversiones();
		}
		return inversiones;
	}

	public List<Zona> getZonas() {

		if (zonas == null) {
			MyApp.getInstance().licenseManager.loadZonas();
		}

		return zonas;
	}

	public void setZonas(List<Zona> zonas) {
		this.zonas = zonas;
	}

	public List<ClienteDiaVisita> getVisitasDia() {
		if (visitasDia == null) {
			MyApp.getInstance().licenseManager.loadVisitasDia();
		}
		return visitasDia;
	}

	public void setVisitasDia(List<ClienteDiaVisita> visitas) {
		this.visitasDia = visitas;
	}

	public List<ComboAlcance> getAlcances() {

		if (alcances == null) {
			MyApp.getInstance().licenseManager.loadAlcances();
		}
		return alcances;
	}

	public void setAlcances(List<ComboAlcance> alcances) {
		this.alcances = alcances;
	}

	public List<ComboAlcance> alcancesDeCombo(String codigoCombo) {
		List<ComboAlcance> lista = new ArrayList<ComboAlcance>();
		for (ComboAlcance alcance : getAlcances()) {
			if (alcance.combo.codigo.equals(codigoCombo)) {
				lista.add(alcance);
			}
		}
		return lista;
	}

	/**
	 * With no scopes the combo reaches every client. Otherwise a scope matches when its ramo
	 * equals the client's ramo name ignoring case, or when it is the combo's only scope and its
	 * ramo is empty. The first match returns true, and no match returns false. Example: scopes ""
	 * and "Kiosco" reach a KIOSCO client but not a Bar client, because the blank ramo counts only
	 * when it stands alone.
	 */
	public boolean comboAlcanzaCliente(String codigoCombo, Cliente cliente) {
		List<ComboAlcance> alcancesCombo = alcancesDeCombo(codigoCombo);
		boolean alcanza = true;
		if (alcancesCombo.size() > 0) {
			int cantidad = alcancesCombo.size();
			for (ComboAlcance alcance : alcancesCombo) {
				// Operator precedence groups this as (single scope && blank ramo) || same ramo.
				// cliente.ramo is dereferenced whenever the first part is false.
				if (cantidad == 1 && alcance.ramo.equals("")
						|| alcance.ramo.toLowerCase().equals(cliente.ramo.name.toLowerCase())) {
					return true;
				}
			}
			alcanza = false;
		}
		return alcanza;
	}

	public List<ComboComponente> getComponentes() {

		if (componentes == null) {
			MyApp.getInstance().licenseManager.loadComponentes();
		}
		return componentes;
	}

	public List<Combo> getCombos() {

		if (combos == null) {
			MyApp.getInstance().licenseManager.loadCombos();
		}
		return combos;
	}

	public void setCombos(List<Combo> combos) {
		this.combos = combos;
	}

	public void setComponentes(List<ComboComponente> componentes) {
		this.componentes = componentes;
	}

	public List<Bonificacion> bonificacionesPorCodigo(String codigo) {
		List<Bonificacion> todas = getBonificaciones();
		List<Bonificacion> lista = new ArrayList<Bonificacion>();
		for (Bonificacion b : todas) {
			if (b.codigo.equals(codigo)) {
				lista.add(b);
			}
		}
		return lista;
	}

	/**
	 * A bonification applies to the article when its code matches, at least one criterion (article
	 * code, group, rubro, line, brand, supplier) is set, and every set criterion matches. Text
	 * criteria compare in lower case and the article code exactly. Example: a bonification with
	 * only brand "Norte" matches every article of brand "norte" and none without a brand.
	 */
	public List<Bonificacion> bonificacionesDeArticulo(String codigo, Articulo articulo) {
		List<Bonificacion> todas = getBonificaciones();
		List<Bonificacion> lista = new ArrayList<Bonificacion>();
		for (Bonificacion b : todas) {
			String codigoArticulo = b.codigoArticulo;
			String grupo = b.grupoarticulo != null ? b.grupoarticulo.toLowerCase() : "";
			String rubro = b.rubroarticulo != null ? b.rubroarticulo.toLowerCase() : "";
			String lineaBonif = b.lineaArticulo != null ? b.lineaArticulo.toLowerCase() : "";
			String marca = b.marcaArticulo != null ? b.marcaArticulo.toLowerCase() : "";
			String proveedor = b.proveedorArticulo != null ? b.proveedorArticulo.toLowerCase() : "";
			String grupoArticulo = articulo.grupo != null ? articulo.grupo.toLowerCase() : "";
			String rubroArticulo = articulo.rubro != null && articulo.rubro.name != null ? articulo.rubro.name.toLowerCase() : "";
			String lineaArticulo = articulo.linea != null && articulo.linea.name != null ? articulo.linea.name.toLowerCase() : "";
			String marcaArticulo = articulo.marca != null ? articulo.marca.toLowerCase() : "";
			String proveedorArticulo = articulo.proveedor != null ? articulo.proveedor.toLowerCase() : "";
			// The basket field plays no part in this match; bonificacionesPorCanasta groups by
			// basket separately.
			if (b.codigo.equals(codigo) && (!codigoArticulo.isEmpty() || !grupo.isEmpty() || !rubro.isEmpty()
					|| !lineaBonif.isEmpty() || !marca.isEmpty() || !proveedor.isEmpty())
					&& (codigoArticulo.isEmpty() || codigoArticulo.equals(articulo.codigo))
					&& (grupo.isEmpty() || !grupoArticulo.isEmpty() && grupo.equals(grupoArticulo))
					&& (rubro.isEmpty() || !rubroArticulo.isEmpty() && rubro.equals(rubroArticulo))
					&& (lineaBonif.isEmpty() || !lineaArticulo.isEmpty() && lineaBonif.equals(lineaArticulo))
					&& (marca.isEmpty() || !marcaArticulo.isEmpty() && marca.equals(marcaArticulo))
					&& (proveedor.isEmpty() || !proveedorArticulo.isEmpty() && proveedor.equals(proveedorArticulo))) {
				lista.add(b);
			}
		}
		return lista;
	}

	/**
	 * The articles negotiated for a client: those of the bonifications whose code is the client's
	 * bonifId, on the client's price list or on none, each with the text of its bonification (the
	 * last one when several name the same article).
	 */
	public HashMap<String, String> getNegociaciones(String bonifId, String lista) {
		HashMap<String, String> map = new HashMap<String, String>();
		if (bonifId == null) return map;
		for (Bonificacion b : getBonificaciones()) {
			// A bonification without a price list counts as valid for any list.
			String listaPrecio = b.listaprecio != null ? b.listaprecio : "";
			if (b.codigoArticulo != null && !b.codigoArticulo.isEmpty() && bonifId.equals(b.codigo)
					&& (listaPrecio.isEmpty() || listaPrecio.equals(lista))) {
				String texto = descripcionBonificacion(b);
				map.put(b.codigoArticulo, texto != null ? texto : "");
			}
		}
		return map;
	}

	/**
	 * Groups the client's bonifications by basket. The code must be the client's bonifId, and the
	 * price list must be the client's or blank. Each basket keeps its bonifications in list order.
	 * listaprecio is compared without a null guard, so it must not be null here.
	 */
	public HashMap<String, List<Bonificacion>> bonificacionesPorCanasta(Cliente cliente) {
		HashMap<String, List<Bonificacion>> map = new HashMap<String, List<Bonificacion>>();
		for (Bonificacion bonificacion : getBonificaciones()) {
			String canasta = bonificacion.canastaArticulo;
			if (canasta != null && !canasta.isEmpty() && bonificacion.codigo.equals(cliente.bonifId)
					&& (bonificacion.listaprecio.equals(cliente.lista) || bonificacion.listaprecio.equals(""))) {
				if (!map.containsKey(canasta)) {
					List<Bonificacion> lista = new ArrayList<Bonificacion>();
					lista.add(bonificacion);
					map.put(canasta, lista);
					continue;
				}
				map.get(canasta).add(bonificacion);
			}
		}
		return map;
	}

	public String descripcionBonificacion(Bonificacion bonificacion) {
		// With IVA not loaded, a bonification that only switches price list (no discount, no free
		// goods) has no text and gives null. The callers here skip null texts.
		if (!MyApp.getInstance().sessionManager.getFlagIvasCargados() && bonificacion.hayListaPrecio() && !bonificacion.hayDescuento()
				&& !bonificacion.haySinCargo()) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		// The text opens with the threshold and joins the parts with " + ", as in "Más de
		// <apartirDe> = <descuento>% bonif. + <sincargo> sin cargo". Each number is printed by
		// String.valueOf for its field's type.
		builder.append("M\u00e1s de " + String.valueOf(bonificacion.apartirDe) + " = ");
		if (bonificacion.hayDescuento()) {
			builder.append(String.valueOf(bonificacion.descuento) + "% bonif.");
			if (bonificacion.haySinCargo() || bonificacion.hayListaPrecio()) {
				builder.append(" + ");
			}
		}
		if (bonificacion.haySinCargo()) {
			builder.append(String.valueOf(bonificacion.sincargo) + " sin cargo");
			if (bonificacion.hayListaPrecio()) {
				builder.append(" + ");
			}
		}
		if (bonificacion.hayListaPrecio()) {
			builder.append(" Usa lista precio: " + bonificacion.listaprecio);
			if (bonificacion.hayPrecio()) {
				builder.append(" + ");
			}
		}
		if (bonificacion.hayPrecio()) {
			builder.append(" Aplica precio: $" + bonificacion.precio);
		}
		// The discount cap is appended last, with no " + " before it.
		if (bonificacion.hayTopeDescuento()) {
			builder.append(" Tope: " + String.valueOf(bonificacion.topeDescuento.doubleValue()) + "%");
		}
		return builder.toString();
	}

	/**
	 * Builds display texts keyed by article code and by group keys such as "RUBRO - x". When IVA
	 * is not loaded, only bonifications on listaPrecio or on no list are used; with IVA loaded,
	 * every bonification of the code is. Texts for the same key are joined with newlines. A
	 * bonification with both an article code and a group appears under both keys.
	 */
	public HashMap<String, String> descripcionesBonificaciones(String codigo, String listaPrecio) {
		List<Bonificacion> lista = bonificacionesPorCodigo(codigo);
		HashMap<String, String> map = new HashMap<String, String>();
		boolean filtrarPorLista = !MyApp.getInstance().sessionManager.getFlagIvasCargados();
		for (Bonificacion bonificacion : lista) {
			String listaprecio = bonificacion.listaprecio;
			if (listaprecio == null) {
				listaprecio = "";
			}
			if (filtrarPorLista && (listaprecio.equals(listaPrecio) || listaprecio.equals("")) || !filtrarPorLista) {
				// codigoArticulo must not be null here; an empty one skips the per-article key.
				if (!bonificacion.codigoArticulo.isEmpty()) {
					if (!map.containsKey(bonificacion.codigoArticulo)) {
						String descripcion = descripcionBonificacion(bonificacion);
						if (descripcion != null) {
							map.put(bonificacion.codigoArticulo, descripcion);
						}
					} else {
						String anterior = map.get(bonificacion.codigoArticulo);
						String descripcion = descripcionBonificacion(bonificacion);
						// A null description leaves the earlier text under that key unchanged.
						if (descripcion != null) {
							map.put(bonificacion.codigoArticulo, anterior + "\n" + descripcion);
						}
					}
				}
				if (bonificacion.grupoarticulo != null && !bonificacion.grupoarticulo.isEmpty()) {
					// The group key is written "GRP -" with no space after the dash, unlike the
					// other keys, so lookups must use exactly this text.
					agregarDescripcionAgrupada(map, "GRP -" + bonificacion.grupoarticulo, bonificacion);
				}
				if (bonificacion.rubroarticulo != null && !bonificacion.rubroarticulo.isEmpty()) {
					agregarDescripcionAgrupada(map, "RUBRO - " + bonificacion.rubroarticulo, bonificacion);
				}
				if (bonificacion.lineaArticulo != null && !bonificacion.lineaArticulo.isEmpty()) {
					agregarDescripcionAgrupada(map, "LINEA - " + bonificacion.lineaArticulo, bonificacion);
				}
				if (bonificacion.marcaArticulo != null && !bonificacion.marcaArticulo.isEmpty()) {
					agregarDescripcionAgrupada(map, "MARCA - " + bonificacion.marcaArticulo, bonificacion);
				}
				if (bonificacion.proveedorArticulo != null && !bonificacion.proveedorArticulo.isEmpty()) {
					agregarDescripcionAgrupada(map, "PROVEEDOR - " + bonificacion.proveedorArticulo, bonificacion);
				}
				if (bonificacion.canastaArticulo != null && !bonificacion.canastaArticulo.isEmpty()) {
					agregarDescripcionAgrupada(map, "CANASTA - " + bonificacion.canastaArticulo, bonificacion);
				}
			}
		}
		return map;
	}

	// Agrega la descripcion de la bonificacion bajo la clave del grupo, precedida por el codigo de articulo si lo tiene
	private void agregarDescripcionAgrupada(HashMap<String, String> map, String clave, Bonificacion bonificacion) {
		if (descripcionBonificacion(bonificacion) == null) {
			return;
		}
		if (!map.containsKey(clave)) {
			String descripcion = descripcionBonificacion(bonificacion);
			// The article-code prefix reads "codart: #123 " for article 123 and is empty when the
			// bonification has no article code.
			String prefijo = !bonificacion.codigoArticulo.equals("") ? "codart: #" + bonificacion.codigoArticulo + " " : "";
			map.put(clave, prefijo + descripcion);
		} else {
			String anterior = map.get(clave);
			String descripcion = descripcionBonificacion(bonificacion);
			String prefijo = !bonificacion.codigoArticulo.equals("") ? "codart: #" + bonificacion.codigoArticulo + " " : "";
			map.put(clave, anterior + "\n" + prefijo + descripcion);
		}
	}

	public List<ComboComponente> componentesDeCombo(String codigoCombo) {
		List<ComboComponente> todas = getComponentes();
		List<ComboComponente> lista = new ArrayList<ComboComponente>();
		for (ComboComponente c : todas) {
			if (c.combo.codigo.equals(codigoCombo)) {
				lista.add(c);
			}
		}
		return lista;
	}

	/**
	 * Each row gets its component's article options and the current client's price list, so a
	 * client must be selected before calling. tipo is passed on to articulosDeComponente.
	 */
	public List<RowComboComponente> componentesRowDeCombo(String codigoCombo, int tipo) {
		List<ComboComponente> componentesCombo = componentesDeCombo(codigoCombo);
		List<RowComboComponente> lista = new ArrayList<RowComboComponente>();
		for (ComboComponente componente : componentesCombo) {
			List<RowComboComponenteArticulo> opciones = articulosDeComponente(componente.combo.codigo, componente.codigo, tipo);
			lista.add(new RowComboComponente(componente.combo.codigo, componente.codigo, componente.cantidad,
					componente.descuento, componente.nombre, null, getCliente().lista, opciones));
		}
		return lista;
	}

	/**
	 * Indexes the articles by code, using the restricted list when the feature flag is on and tipo
	 * is not 4, and the full list otherwise. Later duplicates replace earlier ones. Each article
	 * code of the matching component then becomes a row. Codes missing from the index are dropped,
	 * so restricted articles never show as options, and the order follows the component's list.
	 */
	public List<RowComboComponenteArticulo> articulosDeComponente(String codigoCombo, String codigoComponente, int tipo) {
		List<RowComboComponenteArticulo> lista = new ArrayList<RowComboComponenteArticulo>();
		List<ComboComponente> componentesCombo = componentesDeCombo(codigoCombo);
		HashMap<String, Articulo> porCodigo = new HashMap<String, Articulo>();
		for (Articulo articulo : FeatureFlags.INSTANCE.isEnabled() && tipo != 4 ? getArticulosFiltrados() : getArticulos()) {
			porCodigo.put(articulo.codigo, articulo);
		}
		for (ComboComponente componente : componentesCombo) {
			if (componente.codigo.equals(codigoComponente)) {
				List<String> articulosComponente = componente.articulos;
				if (articulosComponente != null) {
					for (Object o : articulosComponente) {
						Articulo articulo = porCodigo.get(o.toString());
						if (articulo != null) {
							// Options start at quantity 0.
							lista.add(new RowComboComponenteArticulo(articulo, 0));
						}
					}
				}
			}
		}
		return lista;
	}

	/**
	 * A null or empty cantidad, or no components, means there is enough stock. Otherwise cantidad
	 * is parsed, and a non-numeric value throws. Each component needs cantidadNecesaria times that
	 * amount in packs, summed over options whose pack stock is known, and a component with no
	 * known stock passes. Example: 2 per combo times 3 combos needs 6, and options holding 4 and 1
	 * packs give 5, so the result is false.
	 */
	public boolean hayStockParaCombo(List<RowComboComponente> componentesCombo, String cantidad) {
		if (cantidad != null && componentesCombo != null && !cantidad.isEmpty()) {
			int multiplicador = Integer.parseInt(cantidad);
			for (RowComboComponente componente : componentesCombo) {
				int necesarios = componente.getCantidadNecesaria() * multiplicador;
				boolean tieneStock = false;
				int disponibles = 0;
				for (RowComboComponenteArticulo articulo : componente.getOptionList()) {
					if (articulo.getArticulo().bultosEnStock != null) {
						// Only whole packs count toward availability; loose units are ignored.
						disponibles += articulo.getArticulo().bultosEnStock.intValue();
						tieneStock = true;
					}
				}
				if (tieneStock && disponibles < necesarios) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Looks only at options on the client's current list that have stock, with packs plus units
	 * above 0. A chosen option (quantity above 0) returns true at once when the client has no
	 * orders or when the first order examined lacks it. An option appearing in none of the
	 * client's orders is counted as available. The result is false when any option was counted and
	 * true otherwise, including when no option qualified.
	 */
	public boolean puedeAgregarCombo(List<RowComboComponenteArticulo> opciones, Cliente cliente) {
		// Each articuloEnPedido call queries the order item repository, so the cost is one query
		// per option and order visited.
		List<Pedido> pedidosCliente = pedidosDeCliente(cliente);
		boolean evaluado = false;
		int disponibles = 0;
		for (RowComboComponenteArticulo opcion : opciones) {
			Articulo articulo = opcion.getArticulo();
			if (MyApp.getInstance().articuloRepository.estaEnListaVigente(articulo, cliente)) {
				Integer bultosEnStock = articulo.bultosEnStock;
				if (bultosEnStock != null && articulo.unidadesEnStock != null
						&& bultosEnStock.intValue() + articulo.unidadesEnStock.intValue() > 0) {
					int siguiente = disponibles + 1;
					if (pedidosCliente.size() == 0 && opcion.getQuantitySelected() > 0) {
						return true;
					}
					boolean enPedido = false;
					for (Pedido pedido : pedidosCliente) {
						if (!articuloEnPedido(articulo.codigo, pedido)) {
							if (opcion.getQuantitySelected() > 0) {
								return true;
							}
						} else {
							enPedido = true;
							break;
						}
					}
					if (!enPedido) {
						disponibles = siguiente;
					}
					evaluado = true;
				}
			}
		}
		return !(evaluado && disponibles != 0);
	}

	/**
	 * The client code passes through StringUtils.normalizarCodigo before comparing. The stored
	 * action codes are compared as they are.
	 */
	public List<Accion> filtrarAcciones(String codigoCliente) {
		codigoCliente = StringUtils.normalizarCodigo(codigoCliente);

		List<Accion> todas = getAcciones();
		List<Accion> lista = new ArrayList<Accion>();
		for (Accion a : todas) {
			if (a.codigoCliente.equals(codigoCliente)) {
				lista.add(a);
			}
		}

		return lista;
	}

	/**
	 * Same normalization and exact match as filtrarAcciones, over the investments.
	 */
	public List<Inversion> filtrarInversiones(String codigoCliente) {
		codigoCliente = StringUtils.normalizarCodigo(codigoCliente);

		List<Inversion> todas = getInversiones();
		List<Inversion> lista = new ArrayList<Inversion>();
		for (Inversion i : todas) {
			if (i.codigoCliente.equals(codigoCliente)) {
				lista.add(i);
			}
		}

		return lista;
	}

	public int getIndice() {
		return indice;
	}

	public void setIndice(int indice) {
		this.indice = indice;
	}

	public HashMap<String, List<Integer>> getClienteIndices() {
		if (clienteIndices == null) {
			MyApp.getInstance().licenseManager.loadClienteIndices();
		}
		return clienteIndices;
	}

	public void setClienteIndices(HashMap<String, List<Integer>> clienteIndices) {
		this.clienteIndices = clienteIndices;
	}

	public List<Ramo> getRamos() {
		if (ramos == null) {
			MyApp.getInstance().licenseManager.loadRamos();
		}
		return ramos;
	}

	public void setRamos(List<Ramo> ramos) {
		this.ramos = ramos;
	}

	/**
	 * Compares names after removing '-', '/', '*', ',' and '.' and trimming, ignoring case.
	 * "Auto-Servicio." therefore finds a ramo named "autoservicio". The first match wins, and
	 * nombre must not be null.
	 */
	public Ramo buscarRamo(String nombre) {
		for (Ramo ramo : getRamos()) {
			if (ramo.name.replace("-", "").replace("/", "").replace("*", "").replace(",", "").replace(".", "").trim()
					.equalsIgnoreCase(nombre.replace("-", "").replace("/", "").replace("*", "").replace(",", "")
					.replace(".", "").trim())) {
				return ramo;
			}
		}
		return null;
	}

	public void setComprobantes(List<Comprobante> comprobantes) {
		this.comprobantes = comprobantes;
	}

	public List<Comprobante> getComprobantes() {
		if (comprobantes == null) {
			comprobantes = MyApp.getInstance().licenseManager.loadComprobantes();
		}
		return comprobantes;
	}

	/**
	 * A null id returns null without loading the list. The comparison uses Long.equals against
	 * each receipt's id.
	 */
	public Comprobante buscarComprobante(Long id) {
		if (id != null)
			for (Comprobante c : getComprobantes()) {
				if (id.equals(c.getId()))
					return c;
			}
		return null;
	}

	public List<CheckinEntity> getCheckins() {
		if (checkins == null) {
			checkins = MyApp.getInstance().licenseManager.loadCheckins();
		}
		return checkins;
	}

	public void setCheckins(List<CheckinEntity> checkins) {
		this.checkins = checkins;
	}

	/**
	 * The open check-in (checked in, not yet checked out) of codigoCliente, or of any client when
	 * the code is empty or null; the last such one of the session's list. Null when there is none.
	 */
	public CheckinEntity getActiveCheckin(String codigoCliente) {
		CheckinEntity active = null;
		List<CheckinEntity> lista = getCheckins();
		// The loader's result is assigned as it is and can be null, hence the guard.
		if (lista == null) return null;
		for (CheckinEntity e : lista) {
			if (e.fechaHoraCheckin != null && e.fechaHoraCheckout == null
					&& (codigoCliente == null || codigoCliente.isEmpty() || codigoCliente.equals(e.codigoCliente))) {
				// Later matches overwrite earlier ones, so the open check-in nearest the end of
				// the list is returned.
				active = e;
			}
		}
		return active;
	}

	/** The client's current check-in: today's, else one from another day still without checkout. */
	public CheckinEntity getCheckinByClient(String codigoCliente) {
		CheckinEntity hoy = getCheckinHoy(codigoCliente);
		return hoy != null ? hoy : getCheckinPendienteOtroDia(codigoCliente);
	}

	/** The session's client with that code, or null. */
	public Cliente getClienteById(String codigo) {
		return codigo == null ? null : buscarCliente(codigo);
	}

	/**
	 * Delegates to the CheckinEntity query chain: today's rows, then the last one for the client.
	 */
	public CheckinEntity getCheckinHoy(String codigoCliente) {
		return CheckinEntity.getAll().whereEsHoy().findLastByCliente(codigoCliente);
	}

	/**
	 * Only the latest check-in from another day is examined. If it has a checkout, the result is
	 * null even when an older one is still open.
	 */
	public CheckinEntity getCheckinPendienteOtroDia(String codigoCliente) {
		CheckinEntity entity = CheckinEntity.getAll().findLastByClienteAnhoterDay(codigoCliente);
		if (entity != null && entity.fechaHoraCheckout == null) {
			return entity;
		}
		return null;
	}

	/**
	 * Keeps the first row per client, in the order the query returns them. Of those, it picks the
	 * first still without checkout and not yet sent, that is with flagEnvio 0.
	 */
	public CheckinEntity getCheckinPendienteOtroCliente(String codigoCliente) {
		List<CheckinEntity> lista = CheckinEntity.getAll().findByPendingCheckoutAnotherClients(codigoCliente).execute();
		List<Object> clientesVistos = new ArrayList<Object>();
		List<CheckinEntity> ultimos = new ArrayList<CheckinEntity>();
		for (CheckinEntity entity : lista) {
			if (!clientesVistos.contains(entity.codigoCliente)) {
				clientesVistos.add(entity.codigoCliente);
				ultimos.add(entity);
			}
		}
		if (!ultimos.isEmpty()) {
			for (CheckinEntity entity : ultimos) {
				if (entity.fechaHoraCheckout == null && entity.flagEnvio == 0) {
					return entity;
				}
			}
		}
		return null;
	}

	public HashMap<String, List<String>> getPedidoItemCodigos() {
		if (pedidoItemCodigos == null) {
			MyApp.getInstance().licenseManager.loadPedidoItemCodigos();
		}
		return pedidoItemCodigos;
	}

	public void setPedidoItemCodigos(HashMap<String, List<String>> pedidoItemCodigos) {
		this.pedidoItemCodigos = pedidoItemCodigos;
	}


	public List<ContactoLlamada> getLlamadas() {
		if (llamadas == null) {
			// Assigns the loader's return value itself, as getPedidos, getComprobantes,
			// getCheckins and getContactos also do.
			llamadas = MyApp.getInstance().licenseManager.loadLlamadas();
		}
		return llamadas;
	}

	public void setLlamadas(List<ContactoLlamada> cs) {
		this.llamadas = cs;
	}

	public List<Contacto> getContactos() {
		if (contactos == null) {
			contactos = MyApp.getInstance().licenseManager.loadContactos();
		}
		return contactos;
	}

	public void setContactos(List<Contacto> cs) {
		this.contactos = cs;
	}

	public ContactoLlamada buscarLlamada(long id) {
		for (ContactoLlamada cl : getLlamadas()) {
			if (cl.getId() == id)
				return cl;
		}
		return null;
	}

	/**
	 * Client code, contact text and contact type must all match; the first such contact is
	 * returned.
	 */
	public Contacto buscarContacto(String obj, String cont, int tipo) {
		for (Contacto cl : getContactos()) {
			if (cl.codigoCliente.equals(obj) && cl.contacto.equals(cont) && cl.tipoContacto == tipo)
				return cl;
		}
		return null;
	}

	public List<ContactoLlamada> filtrarLlamadas(String cliente, String telefono, int tipo) {
		List<ContactoLlamada> lista = new ArrayList<ContactoLlamada>();
		for (ContactoLlamada c : getLlamadas()) {

			// All three keys must match. Every matching call is kept, in the cached list's order.
			if (c.codigoCliente.equals(cliente) && c.telefono.equals(telefono) && c.tipoContacto == tipo)
				lista.add(c);
		}
		return lista;
	}

	public List<Contacto> filtrarContactos(String cliente) {
		List<Contacto> lista = new ArrayList<Contacto>();
		for (Contacto c : getContactos()) {
			if (c.codigoCliente.equals(cliente))
				lista.add(c);
		}
		return lista;
	}

	/**
	 * Without the month filter, any answer not marked automatic is enough. With it, the answer
	 * must also fall within the current month, as tieneRespuestaDelMes checks.
	 */
	public boolean tieneRespuestaNoAutomatica(List<Answer> rtas, boolean filtroMesActual) {
		if (!filtroMesActual) {
			for (Answer a : rtas) {
				if (!a.isAutomatic)
					return true;
			}
			return false;
		}

		return tieneRespuestaDelMes(rtas);
	}

	public boolean tieneRespuestaDelMes(List<Answer> rtas) {
		// Both bounds keep the current time of day. On 15 March at 10:30 they are 1 March 10:30
		// and 31 March 10:30: the calendar goes to day 1, forward a month to 1 April, then back
		// one day. DateUtils2.isBetween decides whether the ends count.
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_MONTH, 1); //primer dia del mes
		Date primerDiaMes = cal.getTime();

		cal.add(Calendar.MONTH, +1);//sumamos un mes
		cal.set(Calendar.DAY_OF_MONTH, 1);  //primer dia del mes
		cal.add(Calendar.DAY_OF_MONTH, -1); //retrocedemos un dia
		Date ultimoDiaMes = cal.getTime(); //ultimo dia del mes actual

		for (Answer a : rtas) {
			if (!a.isAutomatic && DateUtils2.isBetween(a.fecha, primerDiaMes, ultimoDiaMes)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Refreshes the cached codigoCensista on each call. It uses the seller's code, or the user
	 * code from clienteRepository when no seller loads.
	 */
	public String getCodigoCensista() {
		Vendedor actual = getVendedor();
		if (actual == null) {
			this.codigoCensista = MyApp.getInstance().clienteRepository.getCodigoUsuario();
		} else {
			this.codigoCensista = actual.codigo;
		}
		return codigoCensista;


	}


	/**
	 * Maps each client code to the article codes of order items from the configured number of
	 * suggested-article days, reading rows of (client, article). Consecutive rows of one client
	 * form one group, so rows (A,1), (A,2), (B,3) give {A=[1,2], B=[3]}. If a client reappears
	 * after another client, only its first group is kept. Errors are swallowed and what was built
	 * is returned; the cursor is always closed.
	 */
	public HashMap<String, List<String>> clienteCensoPorCodigo() {
		HashMap<String, List<String>> retorno = new HashMap<String, List<String>>();
		Cursor c = null;

		try {
			int dias = MyApp.getInstance().sessionManager.getDiasArticulosSugeridos();
			c = ReportQueries.queryPedidoItemsByDays(dias);

			if (c != null && c.getCount() > 0) {
				int total = c.getCount();

				// Positions on the first row before the loop. Each inner pass adds the current
				// row's article and moves on.
				c.moveToNext();
				String codCli = c.getString(0);

				int i = 0;
				while (i < total) {
					List<String> lista = new ArrayList<String>();

					String current = codCli;
					// The inner loop ends when the cursor runs out or the next row belongs to
					// another client. In the latter case current already holds the new code, and
					// that row's article is added on the next outer pass.
					while (i < total && current.equals(codCli)) {
						lista.add(c.getString(1));
						i++;
						if (c.moveToNext() && i < total)
							current = c.getString(0);
						else
							break;
					}

					if (!retorno.containsKey(codCli))
						retorno.put(codCli, lista);

					codCli = current;
				}

			}
		} catch (Exception e_) {

		} finally {
			if (c != null) {
				c.close();
			}
		}

		return retorno;
	}

	/**
	 * Builds one entry per client code for today's activity, each holding four integer slots. Slot
	 * 1 takes order states, slot 2 manual survey answers, slot 3 clients with collections from
	 * facturaDao, and slot 4 planned collections. A slot with no data holds null. The window lies
	 * between the calendars at offset 0 and offset 1 from today, and both bounds are excluded.
	 * Lint's SparseArray hint is silenced because these integer-keyed maps are part of the
	 * returned HashMap type.
	 */
	@SuppressLint("UseSparseArrays")
	public HashMap<String, HashMap<Integer, List<SyncState>>> getDatosGraficoVisitas() {

		List<Pedido> pedidos = null;
		if (getPedidos() != null) {
			pedidos = new ArrayList<Pedido>(getPedidos());
			// Sorts a copy by client code so each client's orders sit together; the cached list
			// keeps its order. clienteCodigo must not be null for compareTo.
			Collections.sort(pedidos, new Comparator<Pedido>() {
				@Override
				public int compare(Pedido p1, Pedido p2) {
					return p1.clienteCodigo.compareTo(p2.clienteCodigo);
				}
			});
		}

		HashMap<String, HashMap<Integer, List<SyncState>>> mapaGral = new HashMap<String, HashMap<Integer, List<SyncState>>>();

		// Offsets 0 and 1 from DateUtils2.getCalendarFromToday. Every entry below uses strict
		// after and before against these two dates.
		Date dateDesde = DateUtils2.getCalendarFromToday(0).getTime();
		Date dateHasta = DateUtils2.getCalendarFromToday(1).getTime();

		HashMap<Integer, List<SyncState>> mapaInterno = new HashMap<Integer, List<SyncState>>();
		List<SyncState> agregados = new ArrayList<SyncState>();

		if (pedidos != null && !pedidos.isEmpty() && pedidos.size() > 0) {
			String codigoCliente = pedidos.get(0).clienteCodigo;
			Pedido aux = pedidos.get(0);
			int c = 0;
			while (c < pedidos.size()) {
				String codigoActual = codigoCliente;

				// Walks one client's orders. An order inside the window adds a state to agregados
				// and sets slot 1 for that client. An order outside it advances the index and ends
				// the pass, so the outer loop restarts with fresh lists, and a later state
				// replaces slot 1 of a client already in the map.
				while (c < pedidos.size() && codigoActual.equals(codigoCliente)) {

					if (aux.fechaPedido.after(dateDesde) && aux.fechaPedido.before(dateHasta)) {

						SyncState state = new SyncState();
						// Status code by send flag and operation. Unsent gives 0 for sale, 2 for
						// no purchase, 4 for quote and 6 for return. Sent gives 1, 3, 5 and 7, and
						// flag 2 gives 8 to 11 in the same order. Flag 3 gives 12 for any
						// operation, and other combinations keep SyncState's default count.
						if (aux.flagEnviado == 0) {
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_VENTA)
								state.setCount(0);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA)
								state.setCount(2);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO)
								state.setCount(4);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION)
								state.setCount(6);
						} else if (aux.flagEnviado == 1) {
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_VENTA)
								state.setCount(1);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA)
								state.setCount(3);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO)
								state.setCount(5);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION)
								state.setCount(7);
						} else if (aux.flagEnviado == 2) {
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_VENTA)
								state.setCount(8);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA)
								state.setCount(9);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO)
								state.setCount(10);
							if (aux.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION)
								state.setCount(11);
						} else if (aux.flagEnviado == 3) {
							state.setCount(12);
						}

						state.setDate(aux.fechaPedido);
						state.setStatus(aux.originSystemCode);
						agregados.add(state);
						if (!mapaGral.containsKey(codigoActual)) {
							mapaInterno.put(1, agregados);
							mapaInterno.put(2, null);
							mapaInterno.put(3, null);
							mapaInterno.put(4, null);
						} else {
							mapaInterno = mapaGral.get(codigoActual);
							mapaInterno.put(1, agregados);
						}
						c++;
						if (c < pedidos.size()) {
							aux = pedidos.get(c);
							codigoActual = aux.clienteCodigo;
						}
					} else {
						c++;
						if (c < pedidos.size()) {
							aux = pedidos.get(c);
							codigoActual = aux.clienteCodigo;
						}
						break;
					}
				}
				// A client first seen here is stored with this pass's map. That map is empty when
				// the client's first order fell outside the window.
				if (!mapaGral.containsKey(codigoCliente)) {
					mapaGral.put(codigoCliente, mapaInterno);
				}
				mapaInterno = new HashMap<Integer, List<SyncState>>();
				agregados = new ArrayList<SyncState>();
				codigoCliente = codigoActual;
			}
		}

		// Manual answers inside the window fill slot 2 with a one-element list, with count 0 when
		// unsent and 1 when sent. Each later answer of the same client replaces that list, so the
		// last one processed remains.
		for (Answer a : getRespuestas()) {

			if (a.fecha.after(dateDesde) && a.fecha.before(dateHasta)) {
				if (!a.isAutomatic) {
					SyncState state = new SyncState();
					HashMap<Integer, List<SyncState>> internal = new HashMap<Integer, List<SyncState>>();
					List<SyncState> rtasEnviadas = new ArrayList<SyncState>();
					String codCli = a.clienteCodigo;
					if (a.flagEnviado == 0) {
						state.setCount(0);
					} else {
						state.setCount(1);
					}
					state.setDate(a.fecha);
					rtasEnviadas.add(state);
					if (!mapaGral.containsKey(codCli)) {
						internal.put(1, null);
						internal.put(2, rtasEnviadas);
						internal.put(3, null);
						internal.put(4, null);
						mapaGral.put(codCli, internal);
					} else {
						HashMap<Integer, List<SyncState>> existente = mapaGral.get(codCli);
						existente.put(2, rtasEnviadas);
					}

				}

			}
		}

		// Collections data is added only when the collections setting is on. Slot 3 gets a count-0
		// state for each client facturaDao lists with debt. Slot 4 gets a state per reciboDao
		// summary row in the window, with count 1 when sent.
		if (cobranzasHabilitado()) {
			//Sincronizacion
			List<String> cobranzas = MyApp.getInstance().facturaDao.getClientesConDeuda();
			if (cobranzas != null && !cobranzas.isEmpty()) {
				for (String idCli : cobranzas) {
					SyncState state1 = new SyncState();
					List<SyncState> rtasEnviadas = new ArrayList<SyncState>();
					state1.setCount(0);
					rtasEnviadas.add(state1);
					if (!mapaGral.containsKey(idCli)) {
						HashMap<Integer, List<SyncState>> internal = new HashMap<Integer, List<SyncState>>();
						internal.put(1, null);
						internal.put(2, null);
						internal.put(3, rtasEnviadas);
						internal.put(4, null);
						mapaGral.put(idCli, internal);
					} else {
						HashMap<Integer, List<SyncState>> existente = mapaGral.get(idCli);
						existente.put(3, rtasEnviadas);
					}
				}
			}

			//Planificacion
			List<GetAllGroupByWelriNixData> cobranzasPlan = MyApp.getInstance().reciboDao.getSummaryByDateRange(dateDesde, dateHasta);
			if (cobranzasPlan != null && !cobranzasPlan.isEmpty()) {
				for (GetAllGroupByWelriNixData an : cobranzasPlan) {
					if (an == null)
						continue;
					SyncState state1 = new SyncState();
					List<SyncState> rtasEnviadas = new ArrayList<SyncState>();
					String idCli = an.getCodigoCliente();
					if (an.isSent() == 1) {
						state1.setCount(1);
					} else {
						state1.setCount(0);
					}
					// The summary's date is passed to Date(long), so it is read as milliseconds
					// since the epoch.
					state1.setDate(new Date(an.getFecha()));
					rtasEnviadas.add(state1);
					if (!mapaGral.containsKey(idCli)) {
						HashMap<Integer, List<SyncState>> internal = new HashMap<Integer, List<SyncState>>();
						internal.put(1, null);
						internal.put(2, null);
						internal.put(3, null);
						internal.put(4, rtasEnviadas);
						mapaGral.put(idCli, internal);
					} else {
						HashMap<Integer, List<SyncState>> existente = mapaGral.get(idCli);
						existente.put(4, rtasEnviadas);
					}
				}
			}


		}
		return mapaGral;
	}

	public HashMap<String, Long> getCodigoIds() {
		if (codigoIds == null) {
			MyApp.getInstance().licenseManager.loadCodigoIds();
		}
		return codigoIds;
	}

	public void setTotalesPorCliente(HashMap<String, Long> ids) {
		this.codigoIds = ids;
	}

	public Linea getLinea() {
		return this.linea;
	}

	public void setLinea(Linea linea1) {
		this.linea = linea1;
	}

	public void setZona(Zona z) {
		this.zona = z;
	}

	/**
	 * Loads the selected zone only when none is set and the zone list, which getZonas loads first,
	 * is not empty. With no zones the result stays null.
	 */
	public Zona getZona() {
		if (zona == null && !getZonas().isEmpty()) {
			MyApp.getInstance().licenseManager.loadZona(MyApp.getInstance());
		}
		return zona;
	}

	public List<Integer> getIds() {
		if (ids == null) {
			MyApp.getInstance().licenseManager.loadIds();
		}
		return ids;
	}

	public void setIds(List<Integer> ids) {
		this.ids = ids;
	}

	public String getTextoBusqueda() {
		return textoBusqueda;
	}

	public void setTextoBusqueda(String textoBusqueda) {
		this.textoBusqueda = textoBusqueda;
	}

	public Integer getLimiteDetalle() {
		return limiteDetalle;
	}

	public void setLimiteDetalle(Integer limiteDetalle) {
		this.limiteDetalle = limiteDetalle;
	}

	public Integer getOrden() {
		if (orden == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public void setOrdenSeleccionado(Integer ordenSeleccionado) {
		this.ordenSeleccionado = ordenSeleccionado;
	}

	public void setOrdenAnterior(Integer ordenAnterior) {
		this.ordenAnterior = ordenAnterior;
	}

	/**
	 * cargarSettings fills this from the seller row or the session user name. It stays null when
	 * neither has one, so reads keep calling loadSettings.
	 */
	public String getNombreVendedor() {
		if (nombreVendedor == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return nombreVendedor;
	}

	public void setNombreVendedor(String nombreVendedor) {
		this.nombreVendedor = nombreVendedor;
	}

	public String getCodigoSucursal() {
		if (codigoSucursal == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return codigoSucursal;
	}

	public void setCodigoSucursal(String codigoSucursal) {
		this.codigoSucursal = codigoSucursal;
	}

	public String getCodigoDeposito() {
		if (codigoDeposito == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return codigoDeposito;
	}

	public void setCodigoDeposito(String codigoDeposito) {
		this.codigoDeposito = codigoDeposito;
	}

	public String getCodigoCanal() {
		if (codigoCanal == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return codigoCanal;
	}

	public void setCodigoCanal(String codigoCanal) {
		this.codigoCanal = codigoCanal;
	}

	public String getUsuarioActual() {
		return AppPreferences.getUsuario(MyApp.getInstance());
	}

	public void setUsuarioActual(String usuario) {
		AppPreferences.setUsuario(MyApp.getInstance(), usuario);
	}

	/**
	 * Resets the session cache. Lists and settings fields go to null, indice to -1, limiteDetalle
	 * to 0 and flagPedidoAbierto to FALSE, and the calendar is replaced. Fields it does not touch
	 * keep their values, among them flagSincronizarPedidos, flagEstrellaActiva, flagOrdenCliente,
	 * flagVisitaConfirmada, flagSaldoVisible, flagPermisoSesion, nombreSeteado,
	 * ocultarPreciosCero, permisosPorCodigo, and every field declared after this method, such as
	 * license data, tenant, the stored password and URLs.
	 */
	public void limpiar() {
		calendario = Calendar.getInstance();
		pedidos = null;
		censos = null;
		respuestas = null;
		surveysLoaded = null;
		clientes = null;
		ramos = null;
		zonas = null;
		codigoIds = null;
		visitasDia = null;
		inversiones = null;
		acciones = null;
		clienteIndices = null;
		pedidoItemCodigos = null;
		perfectStores = null;
		comprobantes = null;
		checkins = null;
		linea = null;
		zona = null;
		indice = -1;
		vendedor = null;
		cliente = null;
		codigoCensista = null;
		flagPedidoAbierto = Boolean.FALSE;
		textoBusqueda = null;
		limiteDetalle = 0;
		lineas = null;
		rubros = null;
		articulos = null;
		articulosFiltrados = null;
		sinCensar = null;
		percepciones = null;
		bonificaciones = null;
		motivosCambio = null;
		formasPago = null;
		motivosNoCompra = null;
		articulosSugeridos = null;
		combos = null;
		alcances = null;
		componentes = null;
		llamadas = null;
		contactos = null;
		montoMinimo = null;
		montoMaximo = null;
		ivas = null;
		flagCargarPrecio = null;
		codigoVendedor = null;
		nombreVendedor = null;
		codigoSucursal = null;
		codigoDeposito = null;
		codigoCanal = null;
		orden = null;
		flagRubro = null;
		flagRecordatorio = null;
		flagCheckinPendiente = null;
		flagUsoTeclado = null;
		flagCensoCerrado = null;
		flagAcumulado = null;
		flagRegistroLlamada = null;
		flagIvasCargados = null;
		flagOtro = null;
		flagMostrarStock = null;
		flagPrecioVariable = null;
		flagInactivo = null;
		flagLlamada = null;
		flagBorrar = null;
		aprobarReclamo = null;
		flagCensoVisita = null;
		flagGuardarCenso = null;
		flagPedidoBloqueado = null;
		flagInterno = null;
		flagCensoVigente = null;
		flagPrecioLista = null;
		flagPresupuesto = null;
		flagCanasta = null;
		flagTodosCampos = null;
		flagCargarBonificaciones = null;
		flagPedidoEnviado = null;
		flagBusquedaCliente = null;
		flagMostrarDescripcion = null;
		sessionValid = null;
		flagVisualizar = null;
		flagAceptado = null;
		flagRecalcularPrecios = null;
		flagCensoCompleto = null;
		flagDescuentoTotal = null;
		flagOrdenesSinStock = null;
		flagRecalcular = null;
		flagVisitaCerrada = null;
		flagMostrarPrecios = null;
		flagCargaCombo = null;
		flagPedidoSinConfirmar = null;
		clienteNuevo = null;
		flagDescuentoVisible = null;
		clienteCambiado = null;
		flagOcultarInactivos = null;
		flagOcultar = null;
		flagNoCompra = null;
		flagDias = null;
		flagDireccionVisible = null;
		opcionesAlcance = null;
		flagDatoExtra = null;
		flagCargaArticulos = null;
		flagVisitaHoy = null;
		flagEnvioAutomatico = null;
		listaRubros = null;
		flagCheckinCoordenadas = null;
		listaCodigos = null;
		flagConvertirArticulo = null;
		flagSinBloqueo = null;
		ordenSeleccionado = null;
		ordenAnterior = null;
		codigoOperacion = null;
		codigoProveedor = null;
		cuentaPrincipal = null;
		textoPuntoVenta = null;
		sinFiltros = null;
		cuentaAlternativa = null;
		correoElectronico = null;
		checkImpresionPedidos = null;
		frecuenciaEnvio = null;
		ocultarSinStock = null;
		ocultarBloqueados = null;
		direccionXRazonSocial = null;
		autocompletarDireccion = null;
		diasGuardarPedidos = null;
		diasGuardarLlamadas = null;
		diasArticulosSugeridos = null;
		checkTodasRespuestas = null;
		diasGuardarRespuestas = null;
		cargarPedidosEnArt = null;
		sumarDevolucionesSuma = null;
		precioNumero = null;
		colorEstrella = null;
		observacionPrimerPlano = null;
		busquedaArticuloCargaPed = null;
		prediccionArticuloCargaPed = null;
		preferenciaBusqueda = null;
		dosDigitosUnidades = null;
		bloqueoArticuloRepetido = null;
		topeItems = null;
		sumarDevolucionesResta = null;
		precioPorUnidadInicial = null;
		sumarNoSumarPercep = null;
		busquedaQr = null;
		centrarVendedorEnMapa = null;
		datoExtraCliente = null;
		tipoHojaFacturacion = null;
		tamanoDetalle = null;
		checkImpresionTodosPedidos = null;
		puntoVenta = null;
		externalStorageMounted = null;
	}

	public void setLineas(List<Linea> lineas) {
		this.lineas = lineas;
	}

	public List<Rubro> getRubros() {
		if (rubros == null) {
			MyApp.getInstance().licenseManager.loadRubros();
		}
		return rubros;
	}

	public void setRubros(List<Rubro> rubros) {
		this.rubros = rubros;
	}

	/**
	 * Reads stored minimums as "NAME,value;NAME,value", so "Bebidas,5;Snacks,12" gives {BEBIDAS=5,
	 * SNACKS=12}. Names are upper-cased, and an empty second field counts as 0. With nothing
	 * stored, every rubro of rubrosLista maps to 0. Any parse error is swallowed and the entries
	 * read so far are returned.
	 */
	public HashMap<String, Integer> getValoresPorRubro(Context context, List<Rubro> rubrosLista) {
		String guardado = AppPreferences.getMinSalesByLine(context);
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		try {
			if (guardado != null && guardado.length() > 0) {
				String[] partes = guardado.split(";");
				for (int i = 0; i < partes.length; i++) {
					map.put(partes[i].split(",")[0].toUpperCase(),
							Integer.parseInt(partes[i].split(",")[1].equals("") ? "0" : partes[i].split(",")[1]));
				}
			} else {
				int cantidad = rubrosLista != null ? rubrosLista.size() : 0;
				for (int i = 0; i < cantidad; i++) {
					map.put(rubrosLista.get(i).name.toUpperCase(), 0);
				}
			}
		} catch (Exception e) {}
		return map;
	}

	public Map<String, Boolean> getPermisosPorCodigo() {
		return permisosPorCodigo;
	}

	public void setPermisosPorCodigo(Map<String, Boolean> permisosPorCodigo) {
		this.permisosPorCodigo = permisosPorCodigo;
	}

	public void actualizarExternalStorage() {
		this.externalStorageMounted = SystemUtils.isExternalStorageMounted();
	}

	/**
	 * Checks mounting once and caches the result. actualizarExternalStorage refreshes it, and
	 * limpiar sets the cache back to null so the next call checks again.
	 */
	public boolean isExternalStorageReady() {
		if (externalStorageMounted == null) {
			actualizarExternalStorage();
		}
		return externalStorageMounted;
	}

	public boolean isSinCensarHabilitado() {
		return sinCensarHabilitado;
	}

	public void setSinCensarHabilitado(boolean sinCensarHabilitado) {
		this.sinCensarHabilitado = sinCensarHabilitado;
	}


	public double getMontoMinimo() {
		if (montoMinimo == null) {
			MyApp.getInstance().licenseManager.loadPercepciones();
		}
		return montoMinimo;
	}

	public void setMontoMinimo(double montoMinimo) {
		this.montoMinimo = montoMinimo;
	}

	public String getCodigoVendedor() {
		if (codigoVendedor == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return codigoVendedor;
	}

	public void setCodigoVendedor(String codigoVendedor) {
		this.codigoVendedor = codigoVendedor;
	}

	/** The signed-in seller's code. */
	public String getCurrentUserCode() {
		return getCodigoVendedor();
	}

	/** Whether receipt-type ("R") documents may be marked for collection; none set here. */
	public boolean canSelectRecibos() {
		return false;
	}

	/** The client being visited. */
	public Cliente getClienteActual() {
		return getCliente();
	}

	/** Id of the chosen invoice order (FacturasFieldOrderConditionEnum); 0 = none chosen. */
	public int getFacturasFieldOrderConditionPref() {
		return android.preference.PreferenceManager.getDefaultSharedPreferences(MyApp.getInstance()).getInt("facturasFieldOrderCondition", 0);
	}

	/**
	 * An article is in a combo when some combo has the same code as the article itself.
	 * esCodigoDeCombo does the same test on a bare code.
	 */
	public boolean estaEnCombo(Articulo articulo) {
		for (Combo combo : getCombos()) {
			if (combo.codigo.equals(articulo.codigo)) {
				return true;
			}
		}
		return false;
	}

	public boolean esCodigoDeCombo(String codigo) {
		for (Combo combo : getCombos()) {
			if (combo.codigo.equals(codigo)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Filled by licenseManager.loadVendedor, the same loader as the seller.
	 */
	public String getNombreSeteado() {
		if (nombreSeteado == null) {
			MyApp.getInstance().licenseManager.loadVendedor();
		}
		return nombreSeteado;
	}

	/**
	 * @return --> Retorna true si el articulo tiene bultos y unidades en stock menores a 1. Si es nulo retorna false
	 */
	public boolean sinStock(Articulo a) {
		boolean sinStock = false;
		if (a != null) {
			Integer bultosEnStock = a.bultosEnStock;
			// Both counts must be known and below 1. 0 packs with 0 units is out of stock, while 0
			// packs with unknown units is not.
			if (bultosEnStock != null && bultosEnStock.intValue() < 1) {
				Integer unidadesEnStock = a.unidadesEnStock;
				if (unidadesEnStock != null && unidadesEnStock.intValue() < 1) {
					sinStock = true;
				}
			}
		}
		return sinStock;
	}

	public boolean estaBloqueado(Articulo a) {
		return a == null ? false : a.bloqueado;
	}

	/**
	 * Applies three preference filters. The price test runs when zero prices are not hidden or
	 * none of the client's selectable lists has a price. It reads the price of the client's single
	 * list, or 0 for no client or a '|' list, and hides the article when zero prices are hidden,
	 * the price is 0 or less, and sinPrecioPermitido is false. Out-of-stock and blocked articles
	 * are then hidden according to their preferences.
	 */
	public final Boolean esArticuloVisible(Articulo articulo, Cliente cliente, boolean sinPrecioPermitido) {
		// The preference is read first, so buscarPrecioEnListas only runs when zero prices are
		// hidden.
		if (!getOcultarPreciosCero() || !buscarPrecioEnListas(articulo, cliente).encontrado) {
			String lista;
			if (cliente == null) {
				lista = "";
			} else {
				lista = cliente.lista;
			}
			boolean variasListas = lista.contains("|");
			double precio = lista.length() != 0 && !variasListas ? MyApp.getInstance().articuloRepository.getArticuloPrice(articulo, lista) : 0.0;
			if (getOcultarPreciosCero() && precio <= 0.0 && !sinPrecioPermitido) {
				return Boolean.FALSE;
			}
		}
		boolean sinStock = sinStock(articulo);
		boolean bloqueado = estaBloqueado(articulo);
		if (getOcultarSinStock() && getOcultarBloqueados() && sinStock && bloqueado) {
			return Boolean.FALSE;
		}
		if (getOcultarSinStock() && sinStock) {
			return Boolean.FALSE;
		}
		if (getOcultarBloqueados() && bloqueado) {
			return Boolean.FALSE;
		}
		return Boolean.TRUE;
	}

	/**
	 * Tries the client's selectable lists, split on '|', in order and returns the first with a
	 * price above 0. Example: "2|5" with price 0 in list 2 and 120 in list 5 gives (found, 120,
	 * "5"). No client or no lists gives (not found, 0, "").
	 */
	public PrecioEnLista buscarPrecioEnListas(Articulo articulo, Cliente cliente) {
		String[] listas = new String[0];
		String seleccion = "";
		if (cliente != null) {
			String listasASeleccionar = cliente.listasASeleccionar;
			if (listasASeleccionar != null) {
				seleccion = listasASeleccionar;
			}
		}
		if (seleccion.length() > 0) {
			listas = StringUtils.split(seleccion, '|');
		}
		for (String lista : listas) {
			double precio = MyApp.getInstance().articuloRepository.getArticuloPrice(articulo, lista);
			if (precio > 0.0) {
				return new PrecioEnLista(true, precio, lista);
			}
		}
		return new PrecioEnLista(false, 0.0, "");
	}

	public Articulo buscarArticulo(String codigo) {
		for (Articulo articulo : getArticulos()) {
			if (articulo.codigo.equals(codigo)) {
				return articulo;
			}
		}
		return null;
	}

	public Articulo buscarArticuloFiltrado(String codigo) {
		for (Articulo articulo : getArticulosFiltrados()) {
			if (articulo.codigo.equals(codigo)) {
				return articulo;
			}
		}
		return null;
	}

	/**
	 * The SUGERIDOS line, in any case, is special. With usarListaVigente an article needs
	 * suggestion permission and must be on the current client's list; without it, esSugerido must
	 * equal "1". Other lines match on line code, and a null line gives an empty list. The source
	 * is the restricted list when the feature flag is on and tipo is not 4.
	 */
	public List<Articulo> articulosDeLinea(Linea linea, boolean permisoSugeridos, boolean usarListaVigente, int tipo) {
		List<Articulo> todos = FeatureFlags.INSTANCE.isEnabled() && tipo != 4 ? getArticulosFiltrados() : getArticulos();
		List<Articulo> lista = new ArrayList<Articulo>();
		for (Articulo articulo : todos) {
			if (linea != null) {
				String name = linea.name;
				if (name != null && name.equalsIgnoreCase("SUGERIDOS")) {
					if (usarListaVigente) {
						if (permisoSugeridos && MyApp.getInstance().articuloRepository.estaEnListaVigente(articulo, getCliente())) {
							lista.add(articulo);
						}
						continue;
					}
					if (articulo.esSugerido.equals("1")) {
						lista.add(articulo);
					}
					continue;
				}
			}
			Linea lineaArticulo = articulo.linea;
			// Plain lines compare codes, and an article without a line is left out.
			if (lineaArticulo != null && linea != null && lineaArticulo.codigo.equals(linea.codigo)) {
				lista.add(articulo);
			}
		}
		return lista;
	}

	/**
	 * Collects the distinct price list codes over all clients; a client with a null list adds null
	 * to the set.
	 */
	public Set<String> getListasDePrecio() {
		Set<String> set = new HashSet<String>();
		for (Cliente c : getClientes()) {
			set.add(c.lista);
		}
		return set;
	}

	/**
	 * getListasDePrecio, buscarCliente and clientesDeZona all go through this, so the first of
	 * them loads the clients.
	 */
	public List<Cliente> getClientes() {
		if (clientes == null) {
			MyApp.getInstance().licenseManager.loadClientes();
		}
		return clientes;
	}

	public void setClientes(List<Cliente> clientes) {
		this.clientes = clientes;
	}

	public Cliente buscarCliente(String codigo) {
		for (Cliente c : getClientes()) {
			if (c.codigo.equals(codigo)) {
				return c;
			}
		}
		return null;
	}

	/**
	 * Clients with a null zone are skipped. Any exception is logged under the tag shown, and the
	 * clients found so far are returned.
	 */
	public List<Cliente> clientesDeZona(String codigoZona) {
		List<Cliente> todos = getClientes();
		List<Cliente> lista = new ArrayList<Cliente>();
		try {
			for (Cliente c : todos) {
				String zonaCliente = c.codigoZona;
				if (zonaCliente != null && zonaCliente.equals(codigoZona)) {
					lista.add(c);
				}
			}
		} catch (Exception e) {
			AppLogger.INSTANCE.logError("AXPEDIDOS", String.valueOf(e.getMessage()));
		}
		return lista;
	}

	public Pedido buscarPedido(long id) {
		for (Pedido pedido : getPedidos()) {
			if (pedido.getId().longValue() == id) {
				return pedido;
			}
		}
		return null;
	}

	/**
	 * A null client or client code gives an empty list. Null orders and orders without a client
	 * code are skipped.
	 */
	public List<Pedido> pedidosDeCliente(Cliente c) {
		List<Pedido> lista = new ArrayList<Pedido>();
		if (c != null && c.codigo != null) {
			for (Pedido pedido : getPedidos()) {
				if (pedido != null) {
					String clienteCodigo = pedido.clienteCodigo;
					if (clienteCodigo != null && clienteCodigo.equals(c.codigo)) {
						lista.add(pedido);
					}
				}
			}
		}
		return lista;
	}

	/**
	 * Checks the given orders' items through the repository first. It then checks the cached item
	 * codes of the current client, using key "" when none is selected.
	 */
	public boolean articuloEnPedidos(String codigoArticulo, List<Pedido> pedidosLista) {
		for (Pedido pedido : pedidosLista) {
			if (articuloEnPedido(codigoArticulo, pedido)) {
				return true;
			}
		}
		HashMap<String, List<String>> map = getPedidoItemCodigos();
		Cliente actual = getCliente();
		if (map.containsKey(actual != null ? actual.codigo : "")) {
			List<String> codigos = map.get(actual != null ? actual.codigo : "");
			if (codigos.size() > 0) {
				for (String codigo : codigos) {
					if (codigoArticulo.equals(codigo)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Queries the item repository by order id on every call. isArticleInPedido reads the order's
	 * in-memory items instead.
	 */
	public boolean articuloEnPedido(String codigoArticulo, Pedido pedido) {
		if (pedido == null) {
			return false;
		}
		for (PedidoItem item : MyApp.getInstance().pedidoItemRepository.getPedidoItemsForPedido(pedido.getId())) {
			if (codigoArticulo.equals(item.codProducto)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Groups an order's items by the basket of their catalog article. Items already sent are
	 * skipped unless they carry a basket discount. Items whose article is not found or has no
	 * basket are left out.
	 */
	public HashMap<String, List<PedidoItem>> itemsPorCanasta(Pedido pedido) {
		HashMap<String, List<PedidoItem>> map = new HashMap<String, List<PedidoItem>>();
		List<PedidoItem> items = MyApp.getInstance().pedidoItemRepository.getPedidoItemsForPedido(pedido.getId());
		if (items != null) {
			for (PedidoItem item : items) {
				if (item.flagEnviado != 0 && !item.tieneDescuentoxCanasta) {
					continue;
				}
				Articulo articulo = buscarArticulo(item.codProducto);
				if (articulo != null) {
					String canasta = articulo.canasta;
					if (canasta != null && !canasta.isEmpty()) {
						if (!map.containsKey(canasta)) {
							List<PedidoItem> lista = new ArrayList<PedidoItem>();
							lista.add(item);
							map.put(canasta, lista);
							continue;
						}
						map.get(canasta).add(item);
					}
				}
			}
		}
		return map;
	}

	/**
	 * Only surveys whose code plus '|' prefixes the id are searched, so question "3|10" is looked
	 * for in survey 3 only. codigo must not be null.
	 */
	public Question buscarPregunta(String codigo) {
		for (Survey survey : getCensos()) {
			if (codigo.startsWith(survey.codigo + "|")) {
				for (SurveySection ss : survey.getSections()) {
					for (Question question : ss.getQuestions()) {
						if (question.codigo.equals(codigo)) {
							return question;
						}
					}
				}
			}
		}
		return null;
	}

	public Survey buscarCenso(String codigo) {
		for (Survey survey : getCensos()) {
			if (survey.codigo.equals(codigo)) {
				return survey;
			}
		}
		return null;
	}

	/**
	 * Key 6 holds "answered/valid". Valid counts surveys listed for the client, currently valid,
	 * and not named with the RATE_MY_APP prefix. Answered counts surveys, valid or not, with at
	 * least one manual answer from the client. Example: 2 answered of 3 valid gives "2/3".
	 */
	public HashMap<Integer, String> resumenCensos(Cliente c) {
		List<Answer> rtas = getRespuestas();
		HashMap<Integer, String> map = new HashMap<Integer, String>();
		String codigoCliente = c.codigo;
		ArrayList<String> idCensosCliente = Survey.GetCollectionCensosId(c);
		List<Survey> todos = MyApp.getInstance().sessionManager.getCensos();
		int size = rtas.size();
		HashMap<String, Integer> respondidos = new HashMap<String, Integer>();
		int contestados = 0;
		int vigentes = 0;
		for (Survey survey : todos) {
			String codigoCenso = survey.codigo;
			if (idCensosCliente != null && idCensosCliente.contains(codigoCenso)
					&& !survey.nombre.toLowerCase().startsWith(SpecificSurveyEnum.RATE_MY_APP.getText())
					&& survey.esVigente()) {
				vigentes++;
			}
			for (int i = 0; i < size; i++) {
				Answer answer = rtas.get(i);
				// Splits on a literal '|', escaped for the regex; the first part is the survey
				// code.
				String[] partes = answer.questionID.split("\\|");
				if (!answer.isAutomatic && answer.clienteCodigo.equals(codigoCliente) && partes[0].equals(codigoCenso)) {
					respondidos.put(codigoCenso, 1);
					break;
				}
			}
		}
		for (Map.Entry<String, Integer> entry : respondidos.entrySet()) {
			if (entry.getValue().intValue() > 0) {
				contestados++;
			}
		}
		map.put(6, String.valueOf(contestados) + "/" + String.valueOf(vigentes));
		return map;
	}

	/**
	 * Fills key 1 with sales, 2 with quotes, 4 with returns and 3 with no-purchase counts. Key 6
	 * counts all the client's answers, manual or automatic. Keys 7 and 8 become 1 when a sale or a
	 * quote has an item rejected for stock or block. All keys start at 0.
	 */
	public HashMap<Integer, Integer> resumenPedidos(Cliente c) {
		List<Pedido> pedidosCliente = MyApp.getInstance().sessionManager.pedidosDeCliente(c);
		List<Answer> rtas = getRespuestas();
		HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
		map.put(1, 0);
		map.put(2, 0);
		map.put(4, 0);
		map.put(3, 0);
		map.put(6, 0);
		map.put(7, 0);
		map.put(8, 0);
		String codigo = c != null ? c.codigo : "";
		int pedidosTipo1 = 0;
		int pedidosTipo2 = 0;
		int pedidosTipo4 = 0;
		int pedidosTipo3 = 0;
		boolean hayRechazo = false;
		boolean rechazoTipo1 = false;
		boolean rechazoTipo2 = false;
		for (Pedido pedido : pedidosCliente) {
			boolean esDelCliente = pedido.clienteCodigo.equals(codigo);
			List<PedidoItem> items = MyApp.getInstance().pedidoItemRepository.getPedidoItemsForPedido(pedido.getId());
			// Only the first rejected item of each order is needed, hence the break.
			if (items != null && items.size() > 0 && pedido.clienteCodigo.equals(codigo)) {
				for (PedidoItem item : items) {
					if (item.rechazadoPorFaltaStockOBloqueo == 1) {
						if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_VENTA) {
							rechazoTipo1 = true;
						}
						hayRechazo = true;
						if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO) {
							rechazoTipo2 = true;
						}
						break;
					}
				}
			}
			if (esDelCliente && pedido.clienteCodigo.equals(codigo)) {
				if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_VENTA) {
					pedidosTipo1++;
				}
				if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_PRESUPUESTO) {
					pedidosTipo2++;
				}
				if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_DEVOLUCION) {
					pedidosTipo4++;
				}
				if (pedido.tipoOperacion == Pedido.TIPO_OPERACION_NOCOMPRA) {
					pedidosTipo3++;
				}
			}
		}
		if (pedidosTipo1 > 0) {
			map.put(1, pedidosTipo1);
		}
		if (pedidosTipo2 > 0) {
			map.put(2, pedidosTipo2);
		}
		if (pedidosTipo4 > 0) {
			map.put(4, pedidosTipo4);
		}
		if (pedidosTipo3 > 0) {
			map.put(3, pedidosTipo3);
		}
		map.put(7, hayRechazo && rechazoTipo1 ? 1 : 0);
		map.put(8, hayRechazo && rechazoTipo2 ? 1 : 0);
		int respondidas = 0;
		for (Answer a : rtas) {
			// The increment always makes the test true, so key 6 ends at the number of the
			// client's answers.
			if (a.clienteCodigo.equals(codigo) && ++respondidas > 0) {
				map.put(6, respondidas);
			}
		}
		if (!hayRechazo) {
			// Without a rejection, the client's rejected mark is written as 0 through a new
			// ClienteRepository on every call, even when the client had no orders.
			new app.dao.ClienteRepository().setRejectedForStockOrBlock(c, 0);
		}
		return map;
	}

	/**
	 * Counts the rows of the suggested-products query for the client, from today minus the
	 * configured days up to tomorrow, using code "" when the client is null. On error it prints
	 * the trace and returns 0, and the cursor is closed either way.
	 */
	public int contarSugeridos(Cliente c) {
		Cursor cursor = ReportQueries.queryProductosSugeridosPorCliente(null,
				DateUtils2.getCalendarFromToday(-MyApp.getInstance().sessionManager.getDiasArticulosSugeridos().intValue()).getTimeInMillis(),
				DateUtils2.getCalendarFromToday(1).getTimeInMillis(), c != null ? c.codigo : "");
		try {
			return cursor.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return 0;
	}

	/**
	 * Sums the second column, parsed as an integer, per upper-cased first column over today's
	 * rows, so ("Bebidas",2) and ("BEBIDAS",3) give BEBIDAS=5. A parse error stops reading and
	 * keeps the sums so far.
	 */
	public HashMap<String, Integer> cantidadesDelDia(Cliente c) {
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		Cursor cursor = ReportQueries.queryRubrosPorCliente(DateUtils2.getFechaHoy(), c != null ? c.codigo : "");
		try {
			while (cursor.moveToNext()) {
				int acumulado = 0;
				String clave = cursor.getString(0).toUpperCase();
				int cantidad = Integer.parseInt(cursor.getString(1));
				if (map.containsKey(clave)) {
					acumulado = map.get(clave).intValue();
				}
				map.put(clave, acumulado + cantidad);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return map;
	}

	/**
	 * Settings differ in what they accept. This check and the other "1" checks want exactly "1".
	 */
	public Boolean envioAutomaticoHabilitado() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("AxPic.EnvioAutomatico");
		if (s != null) {
			return s.getValue().equals("1");
		}
		return Boolean.FALSE;
	}

	public boolean usaAxumV2() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Cmq.UsaAxumV2");
		return s != null && s.getValue().equals("1");
	}

	/**
	 * Checks that compare with "true" ignore case and treat "1" as off.
	 */
	public Boolean cerrarSesionHabilitado() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.CerrarSesionHabilitado");
		return s != null && s.getValue().equalsIgnoreCase("true");
	}

	public Boolean checkinCensoCoordenadaHabilitado() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.CheckIn.CensoCoordenada");
		return s != null && s.getValue().equalsIgnoreCase("true");
	}

	public Boolean checkinHabilitado() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.CheckIn");
		return s != null && s.getValue().equals("1");
	}

	public Boolean cobranzasHabilitado() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.Cobranzas");
		return s != null && s.getValue().equalsIgnoreCase("true");
	}

	/** Surveys module of the client detail (setting Pedidos.ModuloEncuesta). */
	public Boolean getModuloEncuesta() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.ModuloEncuesta");
		return s != null && s.getValue().equalsIgnoreCase("true");
	}

	/** Profitability module of the client detail (setting Pedidos.ModuloRentabilidad). */
	public Boolean getModuloRentabilidad() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.ModuloRentabilidad");
		return s != null && s.getValue().equalsIgnoreCase("true");
	}

	/** Second profitability setting (Pedidos.ModuloRentabilidadSecundario). */
	public Boolean getModuloRentabilidadSecundario() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.ModuloRentabilidadSecundario");
		return s != null && s.getValue().equalsIgnoreCase("true");
	}

	/**
	 * Kinds of promotion shown on an article (OrderPromotionUseCase), under the setting
	 * Pedidos.Promociones that turns the promotions panel on: each is on unless its own setting
	 * says "0" or "false".
	 */
	private boolean promocionHabilitada(String clave) {
		Setting s = MyApp.getInstance().settingsRepository.getSetting(clave);
		return s == null || s.getValue() == null || !(s.getValue().equals("0") || s.getValue().equalsIgnoreCase("false"));
	}

	/** Promotions of other price lists (Pedidos.Promociones.ListaPrecio). */
	public boolean isPriceListPromotionEnabled() {
		return promocionHabilitada("Pedidos.Promociones.ListaPrecio");
	}

	/** Free-goods promotions (Pedidos.Promociones.SinCargo). */
	public boolean isFreeGoodsPromotionEnabled() {
		return promocionHabilitada("Pedidos.Promociones.SinCargo");
	}

	/** Discount promotions by article, line, rubro, brand, supplier, group (Pedidos.Promociones.Descuento). */
	public boolean isDiscountPromotionEnabled() {
		return promocionHabilitada("Pedidos.Promociones.Descuento");
	}

	/** Price promotions say their price includes taxes (Pedidos.Promociones.PrecioConImpuestos, off unless "1" or "true"). */
	public boolean isPriceTextForced() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.Promociones.PrecioConImpuestos");
		return s != null && ("1".equals(s.getValue()) || "true".equalsIgnoreCase(s.getValue()));
	}

	public Boolean usaDplusConnector() {
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Cmq.UsaDplusConnector");
		return s != null && s.getValue().equals("1");
	}

	/**
	 * All four must hold: the check-in setting, the connector setting, the repository's active
	 * check-in, and the feature flag.
	 */
	public boolean checkinDplusHabilitado() {
		boolean checkin = MyApp.getInstance().sessionManager.checkinHabilitado();
		boolean dplus = MyApp.getInstance().sessionManager.usaDplusConnector();
		boolean activo = MyApp.getInstance().settingsRepository.isCheckinActive();
		return checkin && dplus && activo && FeatureFlags.INSTANCE.isEnabled();
	}

	public String getAprobarReclamoLabel() {
		return null;
	}

	public Boolean getAprobarReclamo() {
		if (aprobarReclamo == null) {
			MyApp.getInstance().licenseManager.loadSettings(MyApp.getInstance());
		}
		return aprobarReclamo;
	}

	public void setAprobarReclamo(Boolean aprobarReclamo) {
		this.aprobarReclamo = aprobarReclamo;
	}

	/**
	 * The result type of buscarPrecioEnListas. It is a non-static inner class, so each instance
	 * holds a reference to this cache.
	 */
	public class PrecioEnLista {
		public boolean encontrado;
		public double precio;
		public String lista;

		public PrecioEnLista(boolean encontrado, double precio, String lista) {
			this.encontrado = encontrado;
			this.precio = precio;
			this.lista = lista;
		}
	}

	// ---- read by the update screen (UpdateViewModel and its runners); settings are "1"/"true" = on ----

	private boolean dataCached = false;
	private String lastUserId = null;
	/**
	 * Set by savePassword and returned by getClaveUsuario; limpiar does not clear it.
	 */
	private String password = null;

	/** When true the update keeps the articles, stock, combos and objectives already stored. */
	public boolean isDataCached() {
		return dataCached;
	}

	public String getLastUserId() {
		return lastUserId;
	}

	public void savePassword(String password) {
		this.password = password;
	}

	public boolean enablePromotionalPermission() {
		// FeatureFlags.setting reads the named setting, with false passed as the default.
		return FeatureFlags.setting("Pedidos.OrdenArticulos", false);
	}

	public boolean hasPerfectStoreCensus() {
		return FeatureFlags.setting("Pedidos.PerfectStore", false);
	}

	public boolean isPromotionCachePermission() {
		return FeatureFlags.setting("Pedidos.RespuestasAutomaticas", false);
	}

	public boolean isPsNewModulo() {
		return FeatureFlags.setting("PerfectStore.NuevoModulo", false);
	}

	public boolean isHasNewTracking() {
		return FeatureFlags.setting("PerfectStore.NuevoSeguimiento", false);
	}

	public boolean isNewSettingModuloCobranzas() {
		return cobranzasHabilitado();
	}

	/** Clients already downloaded. */
	public boolean isCacheReady() {
		// Counts rows in the Cliente table through ActiveAndroid, bypassing the cached lists.
		return new com.activeandroid.query.Select().from(Cliente.class).count() > 0;
	}

	/** Orders not yet sent. */
	public boolean hasChanges() {
		// Counts stored Pedido rows with flagEnviado 0, not the cached order list.
		return new com.activeandroid.query.Select().from(Pedido.class).where("flagEnviado = ?", 0).count() > 0;
	}

	public List<Articulo> getArticlesWithImages() {
		// Returns every stored article; the query applies no image filter.
		return new com.activeandroid.query.Select().from(Articulo.class).execute();
	}

	/** Firebase topic of the signed-in user, cleared when the server unsubscribes the user. */
	private String userTopic = null;

	public String getUserTopic() {
		return userTopic;
	}

	public void setUserTopic(String userTopic) {
		this.userTopic = userTopic;
	}


	/** Whether an order sync is pending (Pedidos 360 active), as the settings repository says. */
	public boolean isSyncPending() {
		return MyApp.getInstance().settingsRepository.isSyncPending();
	}

	/**
	 * On for exactly "1" or for "true" in any case. An absent setting or a null value is off.
	 */
	private boolean settingOn(String key) {
		Setting s = MyApp.getInstance().settingsRepository.getSetting(key);
		return s != null && s.getValue() != null && (s.getValue().equals("1") || s.getValue().equalsIgnoreCase("true"));
	}

	/**
	 * Fills the settings-backed fields still unset (called by SyncService.loadSettings). Each flag is
	 * the setting "App.<Flag>", on for "1" or "true" and off when absent, except where the setting
	 * has its own key; codes are "AxPic.<Name>" ("" when absent), lists comma-separated.
	 */
	public void cargarSettings() {
		// Only null fields are filled, so values already set by setters or a previous call
		// survive. After limpiar, the next call fills them again.
		if (flagSincronizarPedidos == null) flagSincronizarPedidos = settingOn("App.SincronizarPedidos");
		if (flagNoCompra == null) flagNoCompra = settingOn("App.NoCompraPedido");
		if (flagVisitaHoy == null) flagVisitaHoy = settingOn("App.VisitaHoy");
		if (flagOcultar == null) flagOcultar = settingOn("App.Ocultar");
		// Two flags reuse dedicated checks. Automatic send wants "1", while check-in coordinates
		// want "true".
		if (flagEnvioAutomatico == null) flagEnvioAutomatico = envioAutomaticoHabilitado();
		if (flagDescuentoTotal == null) flagDescuentoTotal = settingOn("App.DescuentoTotal");
		if (flagDias == null) flagDias = settingOn("App.Dias");
		if (flagLlamada == null) flagLlamada = settingOn("App.Llamada");
		if (flagCargaArticulos == null) flagCargaArticulos = settingOn("App.CargaArticulos");
		if (flagPrecioVariable == null) flagPrecioVariable = settingOn("App.PrecioVariable");
		if (flagConvertirArticulo == null) flagConvertirArticulo = settingOn("App.ConvertirArticulo");
		if (flagCanasta == null) flagCanasta = settingOn("App.Canasta");
		if (flagCargarBonificaciones == null) flagCargarBonificaciones = settingOn("App.CargarBonificaciones");
		if (flagTodosCampos == null) flagTodosCampos = settingOn("App.TodosCampos");
		if (flagInterno == null) flagInterno = settingOn("App.Interno");
		if (flagCensoVigente == null) flagCensoVigente = settingOn("App.CensoVigente");
		if (flagPrecioLista == null) flagPrecioLista = settingOn("App.PrecioLista");
		if (flagPresupuesto == null) flagPresupuesto = settingOn("App.Presupuesto");
		if (flagOcultarInactivos == null) flagOcultarInactivos = settingOn("App.OcultarInactivos");
		if (flagInactivo == null) flagInactivo = settingOn("App.Inactivo");
		if (flagEstrellaActiva == null) flagEstrellaActiva = settingOn("App.EstrellaActiva");
		if (flagRecalcularPrecios == null) flagRecalcularPrecios = settingOn("App.RecalcularPrecios");
		if (flagDescuentoVisible == null) flagDescuentoVisible = settingOn("App.DescuentoVisible");
		if (flagPedidoSinConfirmar == null) flagPedidoSinConfirmar = settingOn("App.SinPedidoCenso");
		if (flagCargaCombo == null) flagCargaCombo = settingOn("App.CargaCombo");
		if (flagRecordatorio == null) flagRecordatorio = settingOn("App.LlamadaRecordatorio");
		if (flagRecalcular == null) flagRecalcular = settingOn("App.Recalcular");
		if (flagVisitaCerrada == null) flagVisitaCerrada = settingOn("App.VisitaCerrada");
		if (flagDireccionVisible == null) flagDireccionVisible = settingOn("App.DireccionVisible");
		if (flagCheckinCoordenadas == null) flagCheckinCoordenadas = checkinCensoCoordenadaHabilitado();
		if (flagOrdenCliente == null) flagOrdenCliente = settingOn("App.OrdenCliente");
		if (flagMostrarDescripcion == null) flagMostrarDescripcion = settingOn("App.MostrarDescripcion");
		if (opcionesAlcance == null) opcionesAlcance = settingList("App.OpcionesAlcance");
		if (flagBusquedaCliente == null) flagBusquedaCliente = settingOn("App.BusquedaCliente");
		if (flagAcumulado == null) flagAcumulado = settingOn("App.Acumulado");
		if (flagCheckinPendiente == null) flagCheckinPendiente = settingOn("App.CheckinPendiente");
		if (flagVisitaConfirmada == null) flagVisitaConfirmada = settingOn("App.VisitaConfirmada");
		if (listaRubros == null) listaRubros = settingList("App.ListaRubros");
		if (flagRubro == null) flagRubro = settingOn("App.Rubro");
		if (listaCodigos == null) listaCodigos = settingList("App.ListaCodigos");
		if (flagCensoCerrado == null) flagCensoCerrado = settingOn("App.CensoCerrado");
		if (flagDatoExtra == null) flagDatoExtra = settingOn("App.DatoExtra");
		if (flagRegistroLlamada == null) flagRegistroLlamada = settingOn("App.LlamadaRegistro");
		if (flagBorrar == null) flagBorrar = settingOn("App.Borrar");
		if (flagAceptado == null) flagAceptado = settingOn("App.Aceptado");
		if (flagIvasCargados == null) flagIvasCargados = settingOn("App.IvasCargados");
		if (flagMostrarStock == null) flagMostrarStock = settingOn("App.MostrarStock");
		if (flagSaldoVisible == null) flagSaldoVisible = settingOn("App.SaldoVisible");
		if (flagOtro == null) flagOtro = settingOn("App.Otro");
		// settingInt turns a missing or non-numeric setting into 0.
		if (orden == null) orden = settingInt("App.Orden");
		// The seller row's name, else the one the sign-in stored in the session; null until there is one (getNombreVendedor reads again while null).
		if (nombreVendedor == null) {
			String sesion = new app.data2.SharedPreferencesHelper(MyApp.getInstance()).getUserName();
			// Prefers the seller row's name, else the stored session user name, leaving an empty
			// name as null. getVendedor may load the seller here, and getUserName's result must
			// not be null for isEmpty.
			nombreVendedor = getVendedor() != null && getVendedor().nombre != null ? getVendedor().nombre : sesion.isEmpty() ? null : sesion;
		}
		// settingText yields "" for an absent setting, so these codes become non-null and their
		// getters stop calling loadSettings.
		if (codigoSucursal == null) codigoSucursal = settingText("AxPic.CodigoSucursal");
		if (codigoDeposito == null) codigoDeposito = settingText("AxPic.CodigoDeposito");
		if (codigoCanal == null) codigoCanal = settingText("AxPic.CodigoCanal");
		// Left null until the settings bring it (getCodigoVendedor reads them again while null).
		if (codigoVendedor == null) codigoVendedor = settingValue("AxPic.CodigoVendedor");
		if (aprobarReclamo == null) aprobarReclamo = settingOn("App.AprobarReclamo");
	}

	/**
	 * Trims the value; an absent setting gives "".
	 */
	private String settingText(String key) {
		String v = settingValue(key);
		return v != null ? v.trim() : "";
	}

	/**
	 * An absent setting gives "", which fails to parse and returns 0.
	 */
	private Integer settingInt(String key) {
		try {
			return Integer.valueOf(settingText(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The article search marks favourite articles (setting App.ArticulosFavoritos). */
	public boolean isFavoritesEnabled() {
		return settingOn("App.ArticulosFavoritos");
	}

	/** Most suggestions the article search shows (setting App.MaxResultadosBusqueda); -1 for no limit. */
	public int getMaxResults() {
		// Zero or negative becomes -1, the no-limit value buscarArticulosVenta checks for.
		int max = settingInt("App.MaxResultadosBusqueda");
		return max > 0 ? max : -1;
	}

	/** Bonifications apply whatever their price list (setting App.SinFiltroListaPrecio); off: only the order's list or none. */
	public boolean isSinFiltroListaPrecio() {
		return settingOn("App.SinFiltroListaPrecio");
	}

	/** The device identifier sent with the credentials (the stored device id). */
	public String getIMEI() {
		return MyApp.getStoredDeviceId();
	}

	/** IVA perception (RG 3529) added to order lines; off unless the setting is "1" or "true". */
	public boolean isPerceptionIvaEnabled() {
		return settingOn("Pedidos.PercepcionIva");
	}

	/** Order line taxes recalculated after each discount change. */
	public boolean isTaxRecalculationEnabled() {
		return settingOn("Pedidos.RecalcularImpuestos");
	}

	/** Free-of-charge units (sin cargo) may be taken in orders. */
	public boolean isSincargoEnabled() {
		return settingOn("Pedidos.SinCargo");
	}

	/** Free-of-charge units are entered per order line. */
	public boolean isSincargoPerItemEnabled() {
		return settingOn("Pedidos.SinCargoPorItem");
	}

	/** Tenant (organisation of the data) the next send goes under; senders switch it per batch. */
	private String tenant = null;

	public String getTenant() {
		return tenant;
	}

	public void setTenant(String tenant) {
		this.tenant = tenant;
	}


	// --- Company order setup (b_setup_*) read by the order screens and pricing. Each flag is the
	// setting "Setup.<name>" sent by the company server, on for "1" or "true", off when absent. ---
	private boolean setupOn(String name) {
		// Company setup flags are read as "Setup." plus the name through settingOn, fresh on every
		// call.
		return settingOn("Setup." + name);
	}

	public boolean getB_setup_descuento() {
		return setupOn("descuento");
	}

	public boolean getB_setup_descuento_bloqueo() {
		return setupOn("descuento_bloqueo");
	}

	public boolean getB_setup_descuento_topeBonif() {
		return setupOn("descuento_topeBonif");
	}

	public boolean getB_setup_descuento_y_bonificacion() {
		return setupOn("descuento_y_bonificacion");
	}

	public boolean getB_setup_listap() {
		return setupOn("listap");
	}

	public boolean getB_setup_sincargo() {
		return setupOn("sincargo");
	}

	public boolean getB_setup_bonificaciones() {
		return setupOn("bonificaciones");
	}

	public boolean getB_setup_combos() {
		return setupOn("combos");
	}

	public boolean getB_setup_condicion_venta() {
		return setupOn("condicion_venta");
	}

	public boolean getB_setup_descuento_cantidad() {
		return setupOn("descuento_cantidad");
	}

	public boolean getB_setup_descuento_incluido() {
		return setupOn("descuento_incluido");
	}

	public boolean getB_setup_impuestos() {
		return setupOn("impuestos");
	}

	public boolean getB_setup_lista_precios() {
		return setupOn("lista_precios");
	}

	public boolean getB_setup_modo_pedido() {
		return setupOn("modo_pedido");
	}

	public boolean getB_setup_observaciones() {
		return setupOn("observaciones");
	}

	public boolean getB_setup_percepciones() {
		return setupOn("percepciones");
	}

	public boolean getB_setup_promociones() {
		return setupOn("promociones");
	}

	public boolean getB_setup_redondeo() {
		return setupOn("redondeo");
	}

	public boolean getB_setup_restarCambios() {
		return setupOn("restarCambios");
	}

	public boolean getB_setup_sincargo_bloqueo() {
		return setupOn("sincargo_bloqueo");
	}

	public boolean getB_setup_stock() {
		return setupOn("stock");
	}

	public boolean getB_setup_tope_items() {
		return setupOn("tope_items");
	}

	/** A cap on the typed discount applies (the article's topeDesc). */
	public boolean isDiscountCapEnabled() {
		return setupOn("descuento_tope");
	}

	/** Stock is checked before an article is sold. */
	public boolean isControlaStock() {
		return getB_setup_stock();
	}

	/** Returns may be taken in orders. */
	public boolean hasDevoluciones() {
		return settingOn("Pedidos.HabilitarDevolucionesEnPedido");
	}

	/** The new check-in module (check-in before orders) is on. */
	public boolean isNewSettingModuloCheckin() {
		// Boolean.TRUE.equals turns a null into false.
		return Boolean.TRUE.equals(checkinHabilitado());
	}

	public boolean isNewSettingUsaDplusConnector() {
		return Boolean.TRUE.equals(usaDplusConnector());
	}

	/** The selected product line of the article screens. */
	public Linea getLineaSeleccionada() {
		return linea;
	}

	/**
	 * Never null: with lineas unset, a new empty list is returned but not stored.
	 */
	public List<Linea> getLineas() {
		return lineas != null ? lineas : new ArrayList<Linea>();
	}

	public List<MotivoDeCambio> getMotivosDeCambio() {
		// Turns an unloaded motives list into an empty one so callers can iterate safely over the
		// result.
		List<MotivoDeCambio> l = getMotivosCambio();
		return l != null ? l : new ArrayList<MotivoDeCambio>();
	}

	/** An article may not be sold when it is marked blocked. */
	public boolean isArticuloBlocked(Articulo articulo) {
		return articulo != null && articulo.bloqueado;
	}

	/** The active (sellable) article with this code, or null. */
	public Articulo getArticuloActivo(String codigo) {
		// Blocked articles count as not active.
		Articulo a = buscarArticulo(codigo);
		return a != null && !a.bloqueado ? a : null;
	}

	/** The open check-in of the client (no check-out yet), or null. */
	public CheckinEntity getCheckin(String codigoCliente) {
		// getCheckinByClient may return today's check-in even after checkout, so this keeps only
		// one still open.
		CheckinEntity c = getCheckinByClient(codigoCliente);
		return c != null && c.fechaHoraCheckout == null ? c : null;
	}

	/** Today's operations of the client. */
	public List<Pedido> findPedidosByClienteHoy(Cliente cliente) {
		// Compares days as yyyyMMdd text in the device's default time zone; orders without a date
		// are skipped.
		List<Pedido> result = new ArrayList<>();
		if (cliente == null || getPedidos() == null) return result;
		java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMdd");
		String today = f.format(new java.util.Date());
		for (Pedido p : getPedidos()) {
			if (cliente.codigo.equals(p.clienteCodigo) && p.fechaPedido != null && today.equals(f.format(p.fechaPedido))) result.add(p);
		}
		return result;
	}

	/** Address of the web history of a client (the client code is appended); set by the download. */
	public String urlHistoricos = null;

	public String getUrlHistoricos() {
		return urlHistoricos;
	}

	public void setUrlHistoricos(String urlHistoricos) {
		this.urlHistoricos = urlHistoricos;
	}

	public String getVendedorCodigo() {
		return getCodigoVendedor();
	}


	/** The article with this code, or null. */
	public Articulo getArticulo(String codigo) {
		return buscarArticulo(codigo);
	}

	/** The article may not be sold to this client: unknown or blocked. */
	public boolean isArticuloBlockedForCliente(String codigo, Cliente cliente) {
		Articulo a = buscarArticulo(codigo);
		return a == null || a.bloqueado;
	}

	/** The general order setup flag (Setup.general). */
	public boolean getSetupFlag() {
		return setupOn("general");
	}

	/** Orders are taken with the company setup (Setup.habilitado). */
	public boolean isSettingEnabled() {
		return setupOn("habilitado");
	}

	/** A setting for the current visit is active: a check-in is open for the current client. */
	public boolean hasCurrentSetting() {
		// True only when a client is selected and that client has an open check-in.
		Cliente c = getCliente();
		return c != null && getCheckin(c.codigo) != null;
	}

	/** The day of the current visit (day of week, 1 = Sunday). */
	public int getVisitDay() {
		return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
	}


	/** Profitability tracking is shown on sale orders (Setup.seguimiento). */
	public boolean isTrackingEnabled() {
		return setupOn("seguimiento");
	}

	/** Planning (commercial actions plan) is shown on sale orders (Setup.planificacion). */
	public boolean isPlanningEnabled() {
		return setupOn("planificacion");
	}

	/** Census (relevamiento) is offered after an order (Setup.censo). */
	public boolean isCensusEnabled() {
		return setupOn("censo");
	}

	/** Retail census is offered after an order (Setup.censo_retail). */
	public boolean isCensusRetailEnabled() {
		return setupOn("censo_retail");
	}

	/** Orders may be printed (ticket). */
	public boolean isPrintEnabled() {
		return setupOn("impresion");
	}

	/** Printing is refused while orders are unsent. */
	public boolean isPrintBlockedWithPendingOrders() {
		return Boolean.TRUE.equals(getCheckImpresionTodosPedidos());
	}


	/** The app's version name (PackageInfo.versionName); "" when it cannot be read. */
	public String getVersion() {
		// Any failure, such as the package not being found, yields "".
		try {
			return MyApp.getInstance().getPackageManager().getPackageInfo(MyApp.getInstance().getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	// ---- sending (SyncActions): one send of each kind at a time for the life of the app ----

	private final Object ordersLock = new Object(), answersLock = new Object(), checkinsLock = new Object(),
			callsLock = new Object(), clientsLock = new Object(), clientRoutesLock = new Object();

	/**
	 * One lock object per kind of send, created once with this instance. Callers synchronize on
	 * the returned object so two sends of the same kind do not overlap.
	 */
	public Object getOrdersLock() { return ordersLock; }
	public Object getAnswersLock() { return answersLock; }
	public Object getCheckinsLock() { return checkinsLock; }
	public Object getCallsLock() { return callsLock; }
	public Object getClientsLock() { return clientsLock; }
	public Object getClientRoutesLock() { return clientRoutesLock; }

	/** Orders are kept pending until confirmed (distributor setting App.PendingOrderConfirm). */
	public boolean isPendingOrdersMode() {
		return FeatureFlags.INSTANCE.allowsPendingOrderConfirm();
	}

	/** Orders are sent even when not marked ready (distributor setting Pedidos.EnvioForzado). */
	public boolean isForceSendOrders() {
		return FeatureFlags.setting("Pedidos.EnvioForzado", false);
	}

	/** Line taxes (IVA, internal, perceptions) are kept per order line. */
	public boolean isTaxDetailEnabled() {
		return getB_setup_impuestos();
	}

	/** The line's price list is shown (and kept) on order lines. */
	public boolean isPriceListVisible() {
		return getB_setup_listap();
	}

	// ---- surveys and progress screens ----

	/** The signed-in user's mail as the login stores it (storeUserEmail: the user code), or null when none is stored. */
	public String getUserMail() {
		String mail = AppPreferences.getUsuario(MyApp.getInstance());
		return mail == null || mail.isEmpty() ? null : mail;
	}

	/** The organisation (company) the session works for: the code of its license (SyncService.checkLicense). */
	public String getEmpresa() {
		// licenseCode starts as "" and changes only through setLicenseCode.
		return licenseCode;
	}

	/** The seller sent as "Vend" to the server: the seller code. */
	public String getVendedorId() {
		return getCodigoVendedor();
	}

	/** The session's licence is valid. */
	public boolean hasActiveSession() {
		// A null validity counts as no session; getSessionValid may load settings first.
		return Boolean.TRUE.equals(getSessionValid());
	}

	/** Every visible question must be answered before a survey is saved (preference check_todas_rtas). */
	public boolean isAnswersRequired() {
		return Boolean.TRUE.equals(getCheckTodasRespuestas());
	}

	public boolean getB_setup_posee_censo_perfectstore() {
		return setupOn("posee_censo_perfectstore");
	}

	/** Coordinates surveys keep the deviation from the client's position (Pedidos.CheckIn.CensoCoordenada.Desvio). */
	public boolean isNewSettingCoordinateSurveyDeviation() {
		return settingOn("Pedidos.CheckIn.CensoCoordenada.Desvio");
	}

	/** Survey photo file names carry the date and time (App.FotoFecha). */
	public boolean isPhotoDateEnabled() {
		return settingOn("App.FotoFecha");
	}

	/** Days the answers are kept on the device (the answers' cleanup at start). */
	public Integer getSurveyCodeMode() {
		return getDiasGuardarRespuestas();
	}

	/** The census (survey) module is on for the organisation (Pedidos.ModuloEncuesta). */
	public boolean isCensoEnabled() {
		return Boolean.TRUE.equals(getModuloEncuesta());
	}

	/** Some answers were typed (not automatic); for a monthly survey, this month's only. */
	public boolean hasPendingAnswers(List<Answer> respuestas, Boolean mensual) {
		// A null list counts as nothing pending, and a null mensual counts as false.
		return respuestas != null && tieneRespuestaNoAutomatica(respuestas, Boolean.TRUE.equals(mensual));
	}

	/** GPS must be on for surveys: census with coordinates (as the order screen reads it). */
	public boolean isGpsRequired() {
		return Boolean.TRUE.equals(checkinCensoCoordenadaHabilitado());
	}

	/** GPS must be on to send: check-in with coordinates. */
	public boolean isGpsRequiredToSend() {
		return Boolean.TRUE.equals(getFlagCheckinCoordenadas());
	}

	/**
	 * The article has a bonification for the order's client (its bonification code, with every
	 * criterion of the bonification matching the article).
	 */
	public boolean checkBonus(String codigo, Pedido pedido) {
		// Needs the article in the full list and the order's client with a bonification code. Any
		// bonification that bonificacionesDeArticulo matches then makes it true.
		if (codigo == null || pedido == null) return false;
		Articulo articulo = getArticulo(codigo);
		Cliente cliente = buscarCliente(pedido.clienteCodigo);
		if (articulo == null || cliente == null || cliente.bonifId == null) return false;
		return !bonificacionesDeArticulo(cliente.bonifId, articulo).isEmpty();
	}

	/** The article is out of stock (its stock is known and has no packs nor units left). */
	public boolean isArticuloFaltante(Articulo articulo) {
		// Unlike sinStock, unknown units count as 0 here: 0 packs with unknown units is missing
		// for this method but not for sinStock. Unknown packs are never missing.
		if (articulo == null || articulo.bultosEnStock == null) return false;
		int unidades = articulo.unidadesEnStock != null ? articulo.unidadesEnStock : 0;
		return articulo.bultosEnStock <= 0 && unidades <= 0;
	}

	/** Quantities may carry units of a box after the point ("packs.units"): company setup "fraccion". */
	public boolean isFractionEnabled() {
		return setupOn("fraccion");
	}

	public boolean isAllowDecimals() {
		return isFractionEnabled();
	}

	/** The order screens show the totals with the article's prices (Pedidos.ArticulosDetalle.MostrarTotalPrecios). */
	public boolean isMostrarTotal() {
		return settingOn("Pedidos.ArticulosDetalle.MostrarTotalPrecios");
	}

	/** Combos are checked for the client's must-have (suggested) articles, in the must-haves mode. */
	public boolean isComboValidationEnabled() {
		return isModoInfaltables();
	}

	/**
	 * False when an option of the combo is a must-have (suggested) article of this client (its
	 * code, or its category, or "*") and was not chosen (quantity 0).
	 */
	public boolean validarCombo(List<com.fenmelor.pic.rowsimples.RowComboComponenteArticulo> options, Cliente c) {
		// For each unchosen option, looks for a suggestion with the article's code that targets
		// the client by code or "*", or the client's ramo by name ignoring case or "*". Example: a
		// suggestion for article 10 with filtroRamo "*" makes any unchosen option 10 fail. Null
		// options or a null client pass.
		if (options == null || c == null) return true;
		String ramo = c.ramo != null && c.ramo.name != null ? c.ramo.name : "";
		for (com.fenmelor.pic.rowsimples.RowComboComponenteArticulo option : options) {
			Articulo a = option.getArticulo();
			if (a == null || option.getQuantitySelected() > 0) continue;
			for (ArticuloSugerido s : getSugeridos()) {
				boolean cliente = "*".equals(s.filtroCodigoCliente) || (s.filtroCodigoCliente != null && s.filtroCodigoCliente.equals(c.codigo));
				boolean categoria = "*".equals(s.filtroRamo) || (s.filtroRamo != null && s.filtroRamo.equalsIgnoreCase(ramo));
				if (a.codigo != null && a.codigo.equals(s.codigo) && (cliente || categoria)) return false;
			}
		}
		return true;
	}

	/** The suggested-articles progress counts the perfect store must-haves (PerfectStore.Infaltables). */
	public boolean isModoInfaltables() {
		return settingOn("PerfectStore.Infaltables");
	}

	/** The zone chosen in the zone and day filter. */
	public Zona getZonaSeleccionada() {
		return getZona();
	}

	/** The visit day chosen in the zone and day filter (day of week, 1 = Sunday). */
	public int getDiaSeleccionado() {
		return AppPreferences.getVisitDay();
	}

	/** Days of sales history the suggested-articles progress compares with. */
	public int getDiasHistorico() {
		Integer dias = getDiasArticulosSugeridos();
		// getDiasArticulosSugeridos already defaults to 8, so this fallback only covers a null.
		return dias != null ? dias : 8;
	}

	/** Days of orders kept on the device: the widest date filter offered. */
	public int getDayRange() {
		Integer dias = getDiasGuardarPedidos();
		return dias != null ? dias : 0;
	}

	/** Combos are sold (company setup). */
	public boolean isComboEnabled() {
		return getB_setup_combos();
	}

	/** The code is a combo whose components the client chooses (a free group). */
	public boolean isGrupoLibre(String codigo) {
		return esCodigoDeCombo(codigo);
	}

	/** The server's progress page (cmd=B_Avance), ending in "Vend=" for the seller code; set with the service URLs. */
	private String urlAvance = null;

	public String getUrlAvance() {
		// Never returns null; an unset value gives "".
		return urlAvance != null ? urlAvance : "";
	}

	public void setUrlAvance(String urlAvance) {
		this.urlAvance = urlAvance;
	}

	/** The Pedidos 360 mode while an order sync is pending, or null. */
	public String getSyncPendingCode() {
		// Null when no sync is pending or the setting is missing; otherwise the setting's value as
		// text.
		if (!isSyncPending()) return null;
		Setting s = MyApp.getInstance().settingsRepository.getSetting("Pedidos.Pedidos360");
		return s != null ? s.getValue() : null;
	}


	// --- Session state read by the order's article list. ---
	public Articulo findArticulo(String codigo) {
		return buscarArticulo(codigo);
	}

	public boolean isClientSelected() {
		return getCliente() != null;
	}

	/** The list discount of the article is applied to the price shown. */
	public boolean isPriceDiscountEnabled() {
		return getB_setup_descuento();
	}

	public boolean isShowNoCharge() {
		return getB_setup_sincargo();
	}

	public boolean isShowPriceList() {
		return getB_setup_listap();
	}

	/** The article can be sold: not blocked and with stock. */
	public boolean isArticleAvailable(Articulo articulo) {
		// Needs a non-null, unblocked article that sinStock does not report as out of stock, so
		// unknown stock counts as available.
		return articulo != null && !articulo.bloqueado && !sinStock(articulo);
	}

	/** The order already has a line of this article. */
	public boolean isArticleInPedido(String codigo, Pedido pedido) {
		// Reads only the order's loaded items; a null code never matches.
		if (pedido == null || pedido.items == null) return false;
		for (PedidoItem item : pedido.items) {
			if (codigo != null && codigo.equals(item.codProducto)) return true;
		}
		return false;
	}

	/** Quantities can be typed unless the order is locked. */
	public boolean canEditQuantities() {
		return !isLocked();
	}

	/** Discounts can be typed when the setup takes typed discounts and the order is not locked. */
	public boolean canEditDiscounts() {
		return getB_setup_descuento() && !isLocked();
	}

	/** The current order is locked (sent or blocked). */
	public boolean isLocked() {
		// Only an explicit TRUE locks; null counts as unlocked.
		return Boolean.TRUE.equals(flagPedidoBloqueado);
	}

	/** Path the company server adds after its URL for this organisation's REST routes; "" for none. */
	private String endpointSuffix = "";

	public String getEndpointSuffix() {
		return endpointSuffix;
	}

	public void setEndpointSuffix(String endpointSuffix) {
		// A null suffix is stored as "" so callers can append it directly.
		this.endpointSuffix = endpointSuffix != null ? endpointSuffix : "";
	}

	// --- Pricing, taxes and perceptions configuration, from the company settings. Lists are
	// comma-separated values; numbers parse as decimals; a missing setting is off / empty / 0. ---
	private String settingValue(String key) {
		Setting s = MyApp.getInstance().settingsRepository.getSetting(key);
		return s != null ? s.getValue() : null;
	}

	/**
	 * Article detail: the price numbers shown, from Pedidos.ArticulosDetalle.ListasPrecio
	 * (comma-separated), or else every price list the clients use.
	 */
	public List<String> enabledPriceNumbers() {
		// When the setting lists none, falls back to the clients' distinct price lists, trimmed
		// and without blanks, in the HashSet's order.
		List<String> l = settingList("Pedidos.ArticulosDetalle.ListasPrecio");
		if (l.isEmpty()) for (String lista : getListasDePrecio()) if (lista != null && !lista.trim().isEmpty()) l.add(lista.trim());
		return l;
	}

	/** Article detail prices include VAT and internal taxes (Pedidos.ArticulosDetalle.PreciosConImpuestos). */
	public boolean showPricesWithTaxes() { return settingOn("Pedidos.ArticulosDetalle.PreciosConImpuestos"); }

	/** When showing every price, at most maxPriceCount() of them (Pedidos.ArticulosDetalle.CantidadPrecios). */
	public boolean limitPriceCount() { return maxPriceCount() > 0; }

	public int maxPriceCount() {
		String v = settingValue("Pedidos.ArticulosDetalle.CantidadPrecios");
		// Absent or non-numeric gives 0, which limitPriceCount reads as no limit.
		try { return v != null ? Integer.parseInt(v.trim()) : 0; } catch (NumberFormatException e) { return 0; }
	}

	/**
	 * Splits on commas, trims, and drops empty parts, so "a, b,,c" gives [a, b, c]. An absent
	 * setting gives an empty list.
	 */
	private List<String> settingList(String key) {
		List<String> l = new ArrayList<>();
		String v = settingValue(key);
		if (v != null) for (String part : v.split(",")) if (!part.trim().isEmpty()) l.add(part.trim());
		return l;
	}

	/**
	 * Accepts a decimal comma, so "2,5" gives 2.5. A value with both separators, such as
	 * "1.234,5", becomes "1.234.5", fails to parse and gives 0.
	 */
	private double settingDouble(String key) {
		try {
			String v = settingValue(key);
			return v == null || v.isEmpty() ? 0.0 : Double.parseDouble(v.replace(",", "."));
		} catch (NumberFormatException e) {
			return 0.0;
		}
	}

	/** The perceptions of one perception code (the client's percepId). */
	public List<Percepcion> getPercepciones(String percepId) {
		// Filters the cached perceptions by code. getPercepciones() may load them, and a null list
		// gives an empty result.
		List<Percepcion> l = new ArrayList<>();
		if (getPercepciones() != null) for (Percepcion p : getPercepciones()) if (p.codigo != null && p.codigo.equals(percepId)) l.add(p);
		return l;
	}

	public boolean calculaImpuestos() { return getB_setup_impuestos(); }
	public boolean getCalculaImpuestos() { return calculaImpuestos(); }
	public boolean calculaPercepciones() { return getB_setup_percepciones(); }
	public boolean internosSinDescuento() { return settingOn("Percepciones.InternosSinDescuento"); }
	public boolean omitePercepciones() { return settingOn("Percepciones.OmitirEnPresupuesto"); }
	public boolean getSinPercepcionOperacion2() { return omitePercepciones(); }
	public boolean cobraSoloIbInscripto() { return settingOn("Percepciones.IBSoloInscripto"); }
	public boolean cobraSoloIbNoInscripto() { return settingOn("Percepciones.IBSoloNoInscripto"); }
	public List<String> getCondIvaCotizInscripto() { return settingList("Percepciones.CondIvaInscripto"); }
	public List<String> getCondIvaCotizNoInscripto() { return settingList("Percepciones.CondIvaNoInscripto"); }
	/** "condicion:formula" entries for the perception base. */
	public List<String> getFormulasPercepcion() { return settingList("Percepciones.Formulas"); }
	public List<String> getB_setup_lista_formulasPercepciones() { return getFormulasPercepcion(); }
	public double getPorcentajePercepcionIb() { return settingDouble("Percepciones.PorcentajeIB"); }
	public double getMontoMinimoPercepcion() { return settingDouble("Percepciones.MontoMinimo"); }
	public double getAlicuotaPercepcion() { return settingDouble("Percepciones.Alicuota"); }
	public double getMinimoNetoPercepcion() { return getMontoMinimoPercepcion(); }
	public double getPercepcionMinimaIb() { return settingDouble("Percepciones.MinimaIB"); }
	public boolean getPercepcionesDeshabilitadas() { return !calculaPercepciones(); }
	public boolean getPercepcionCondIvaInactiva() { return settingOn("Percepciones.CondIvaInactiva"); }
	public List<String> getCondicionesPercepcion() { return settingList("Percepciones.CondicionesSinPercepcion"); }
	public List<String> getPercepcionesExentas() { return settingList("Percepciones.Exentas"); }
	/**
	 * True only when the stored preference is something other than "NOSUMA", since a missing value
	 * defaults to "NOSUMA".
	 */
	public boolean getSumarNoSumarPercepPresupuesto() { return !Boolean.TRUE.equals(getSumarNoSumarPercep()); }
	public boolean getPercepcionIBContextoIB() { return settingOn("Percepciones.IBContextoIB"); }
	public boolean getPercepcionIBConBonif() { return settingOn("Percepciones.IBConBonificacion"); }
	public List<String> getPercClientesConDependenciaArt() { return settingList("Percepciones.ClientesConDependenciaArticulo"); }
	public List<String> getPercCondicionVentaEC() { return settingList("Percepciones.CondicionVentaEC"); }
	public List<String> getPercepcionIBPorIvaPedido() { return settingList("Percepciones.IBPorIvaPedido"); }
	/** The unit price is taken without the list discount. */
	public boolean getPrecioSinDescuento() { return settingOn("Pedidos.PrecioSinDescuento"); }
	/** Internal tax is computed without discounts and bonuses. */
	public boolean getValorBonifEnImpInt() { return settingOn("Pedidos.ImpuestoInternoSinBonificacion"); }
	/** The discount shown includes IVA for clients that are not registered (RINSC). */
	public boolean getAplicarDescBonif() { return settingOn("Pedidos.DescuentoConIva"); }
	public boolean getRentabilidadHabilitada() { return settingOn("Pedidos.Rentabilidad"); }
	public boolean getRentabilidadObligatoria() { return settingOn("Pedidos.RentabilidadObligatoria"); }
	/** The client's minimum sale also applies to quotes (operation type 2). */
	public boolean getMinVentaEnOperacion2() { return settingOn("Pedidos.MinimoVentaEnPresupuesto"); }
	public boolean getPermiteEditarPedidos() { return settingOn("Pedidos.PermiteEditarPedidos"); }
	/** The profit margin orders are compared against, as text. */
	public String getMargenGanancia() { return settingValue("Pedidos.MargenGanancia"); }
	/** The client has company discounts (the discount table is loaded). */
	public boolean hasCompanyDiscounts() { return getB_setup_descuento(); }


	/** The distributor (ramo) of the seller's company, for the Perfect Store census; "" when unset. */
	public String getDistribuidor() {
		String v = settingValue("Pedidos.Distribuidor");
		return v != null ? v : "";
	}

	// ---- the license (SyncService.checkLicense): PIN, expiry, code|flags and the flags it grants ----

	private String pin = "", vence = "", licenseCode = "", licenseSignature = "", licenseStatus = "-";

	/**
	 * License fields start as empty strings, with status "-" for none; limpiar does not reset
	 * them.
	 */
	public String getPin() { return pin; }
	public void setPin(String pin) { this.pin = pin; }
	public String getVence() { return vence; }
	public void setExpirationDate(String vence) { this.vence = vence; }
	public void setLicenseCode(String licenseCode) { this.licenseCode = licenseCode; }
	public void setLicenseSignature(String licenseSignature) { this.licenseSignature = licenseSignature; }
	/** The stored license value ("code|flags"), "-" when none. */
	public String getLicenseStatus() { return licenseStatus; }
	public void setLicenseStatus(String licenseStatus) { this.licenseStatus = licenseStatus; }

	/** The license flags, by the name of their setter (Delivery, LP, SC, ...). */
	public final Map<String, Boolean> licenseFlags = new HashMap<String, Boolean>();
	/**
	 * Each setter records its flag under its own name. A flag never set is absent, so
	 * licenseFlags.get returns null for it. No method in this class clears the map.
	 */
	public void setFlagDelivery(boolean v) { licenseFlags.put("Delivery", v); }
	public void setFlagDB(boolean v) { licenseFlags.put("DB", v); }
	public void setFlagDBQuestion(boolean v) { licenseFlags.put("DBQuestion", v); }
	public void setFlagNoDB(boolean v) { licenseFlags.put("NoDB", v); }
	public void setFlagDNoB(boolean v) { licenseFlags.put("DNoB", v); }
	public void setFlagPlus(boolean v) { licenseFlags.put("Plus", v); }
	public void setFlagDTB(boolean v) { licenseFlags.put("DTB", v); }
	public void setFlagLP(boolean v) { licenseFlags.put("LP", v); }
	public void setFlagLPD(boolean v) { licenseFlags.put("LPD", v); }
	public void setFlagLPNPC(boolean v) { licenseFlags.put("LPNPC", v); }
	public void setFlagSC(boolean v) { licenseFlags.put("SC", v); }
	public void setFlagNotSC(boolean v) { licenseFlags.put("NotSC", v); }
	public void setFlagPedido(boolean v) { licenseFlags.put("Pedido", v); }
	public void setFlagObs(boolean v) { licenseFlags.put("Obs", v); }
	public void setFlagFE(boolean v) { licenseFlags.put("FE", v); }
	public void setFlagImp(boolean v) { licenseFlags.put("Imp", v); }
	public void setFlagScExtra(boolean v) { licenseFlags.put("ScExtra", v); }
	public void setFlagScOpcional(boolean v) { licenseFlags.put("ScOpcional", v); }
	public void setFlagScAuxiliar(boolean v) { licenseFlags.put("ScAuxiliar", v); }
	public void setFlagRnt(boolean v) { licenseFlags.put("Rnt", v); }
	public void setFlagRntB(boolean v) { licenseFlags.put("RntB", v); }
	public void setFlagRntSN(boolean v) { licenseFlags.put("RntSN", v); }
	public void setFlagRntC(boolean v) { licenseFlags.put("RntC", v); }
	public void setFlagRntExtra(boolean v) { licenseFlags.put("RntExtra", v); }
	public void setFlagRntAuxiliar(boolean v) { licenseFlags.put("RntAuxiliar", v); }
	public void setFlagPrn(boolean v) { licenseFlags.put("Prn", v); }
	public void setFlagPrnFe(boolean v) { licenseFlags.put("PrnFe", v); }
	public void setFlagNoPrn(boolean v) { licenseFlags.put("NoPrn", v); }
	public void setFlagFhr(boolean v) { licenseFlags.put("Fhr", v); }
	public void setFlagBF(boolean v) { licenseFlags.put("BF", v); }
	public void setFlagGps(boolean v) { licenseFlags.put("Gps", v); }
	public void setFlagGpsDistancia(boolean v) { licenseFlags.put("GpsDistancia", v); }
	public void setFlagGpsTiempo(boolean v) { licenseFlags.put("GpsTiempo", v); }
	public void setFlagGpsExtra(boolean v) { licenseFlags.put("GpsExtra", v); }
	public void setFlagSugerencia(boolean v) { licenseFlags.put("Sugerencia", v); }
	public void setFlagAutoEnable(boolean v) { licenseFlags.put("AutoEnable", v); }
	public void setFlagComp(boolean v) { licenseFlags.put("Comp", v); }
	public void setFlagNsf(boolean v) { licenseFlags.put("Nsf", v); }
	public void setFlagSubd(boolean v) { licenseFlags.put("Subd", v); }
	public void setFlagCensoAutomatico(boolean v) { licenseFlags.put("CensoAutomatico", v); }
	public void setFlagPic(boolean v) { licenseFlags.put("Pic", v); }
	public void setFlagObj(boolean v) { licenseFlags.put("Obj", v); }
	public void setFlagNoDev(boolean v) { licenseFlags.put("NoDev", v); }
	public void setFlagNoPrDev(boolean v) { licenseFlags.put("NoPrDev", v); }
	public void setFlagEnc(boolean v) { licenseFlags.put("Enc", v); }
	public void setFlagEncFoot(boolean v) { licenseFlags.put("EncFoot", v); }
	public void setFlagNdii(boolean v) { licenseFlags.put("Ndii", v); }
	public void setFlagPsi(boolean v) { licenseFlags.put("Psi", v); }
	public void setFlagPsn(boolean v) { licenseFlags.put("Psn", v); }
	public void setFlagDiva(boolean v) { licenseFlags.put("Diva", v); }
	public void setFlagPai(boolean v) { licenseFlags.put("Pai", v); }
	public void setFlagHistf(boolean v) { licenseFlags.put("Histf", v); }
	public void setFlagPstr(boolean v) { licenseFlags.put("Pstr", v); }
	public void setFlagBlqAsp(boolean v) { licenseFlags.put("BlqAsp", v); }
	public void setFlagValFn(boolean v) { licenseFlags.put("ValFn", v); }
	public void setFlagMinVta(boolean v) { licenseFlags.put("MinVta", v); }
	public void setFlagCnta(boolean v) { licenseFlags.put("Cnta", v); }
	public void setFlagAx2Access(boolean v) { licenseFlags.put("Ax2Access", v); }
	public void setFlagMisVtaUnl(boolean v) { licenseFlags.put("MisVtaUnl", v); }

	/**
	 * Defaults used until the license sets them. The setters' parameters name them as days, metres
	 * and minutes.
	 */
	public int lpLimit = 5, gpsDistancia = 10, gpsTiempo = 30;
	public List<String> psiList, psnList, perList;

	public void setLpLimit(int dias) { lpLimit = dias; }
	public void setGpsDistancia(int metros) { gpsDistancia = metros; }
	public void setGpsTiempo(int minutos) { gpsTiempo = minutos; }
	public void setPsiList(List<String> list) { psiList = list; }
	public void setPsnList(List<String> list) { psnList = list; }
	public void setPerList(List<String> list) { perList = list; }

	// ---- loaded by SyncService ----

	public boolean hasCensos;
	public String androidId, appVersion, empresas, urlRutaMapa, urlSupervisor;
	public Boolean migrationPending;

	public void setHasCensos(boolean hasCensos) { this.hasCensos = hasCensos; }
	public void setAndroidId(String androidId) { this.androidId = androidId; }
	public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
	public String getEmpresas() { return empresas; }
	public void setEmpresas(String empresas) { this.empresas = empresas; }
	public void setUrlRutaMapa(String url) { urlRutaMapa = url; }
	public void setUrlSupervisor(String url) { urlSupervisor = url; }
	public void setMigrationPending(Boolean pending) { migrationPending = pending; }

	/** The user's password, as the login saved it. */
	public String getClaveUsuario() { return password; }

	/** The orders or visits changed: what is derived from them (totals and item codes per client) is rebuilt on next read. */
	public void notifyDataChanged() {
		// Only these two derived maps are dropped, and their getters reload them on next read.
		codigoIds = null;
		pedidoItemCodigos = null;
	}

	// ---- order rules (PedidoController) ----

	/** With the restriction on, only the articles left after the blocks (getArticulosFiltrados) can be sold. */
	public boolean isRestriccionArticulosActiva() { return FeatureFlags.INSTANCE.isEnabled(); }
	/**
	 * True when the article's code is absent from the restricted list, which getArticulosFiltrados
	 * loads if needed; a must not be null.
	 */
	public boolean isArticuloRestringido(Articulo a) { return buscarArticuloFiltrado(a.codigo) == null; }

	/** False when the article is blocked for this client (CalreTix blocked clients, comma-separated codes). */
	public boolean isArticuloPermitidoPorSegmento(String codigo, Cliente cliente) {
		// Scans the repository's blocked-article entries for this code. Each entry's client list
		// is comma-separated, and each code is trimmed before comparing. No client means the
		// article is allowed.
		if (cliente == null) return true;
		for (com.fenmelor.pic.model.calretix.CalreTix b : MyApp.getInstance().calreTixRepository.getBlockedArticles()) {
			if (!codigo.equals(b.getArticleCode()) || b.getBlockedClients() == null) continue;
			for (String c : b.getBlockedClients().split(",")) if (c.trim().equals(cliente.codigo)) return false;
		}
		return true;
	}

	/** The delivery date may be entered on orders (Pedidos.FechaEntrega). */
	public boolean isFechaEntregaHabilitada() { return settingOn("Pedidos.FechaEntrega"); }
	/** A discount cap given by the caller wins over the article's (Setup.descuento_tope_parametro). */
	public boolean isTopeDescuentoPorParametro() { return setupOn("descuento_tope_parametro"); }

	// ---- reports ----

	/** Prices are left out when the session says not to show them. */
	public boolean hidePrices() { return Boolean.FALSE.equals(flagMostrarPrecios); }
	/** Commercial samples (operation type 4) are orders too (Pedidos.MuestraComercial). */
	public boolean isMuestraComercialEnabled() { return settingOn("Pedidos.MuestraComercial"); }


	public void setLineaSeleccionada(Linea l) {
		linea = l;
	}


	// --- Profitability and minimum discounts of the order's article list. ---
	/** Profitability is shown as a percentage. */
	public boolean isRentabilidadPorcentaje() { return settingOn("Pedidos.RentabilidadPorcentaje"); }
	/** Profitability is shown (as a state). */
	public boolean isRentabilidadVisible() { return getRentabilidadHabilitada(); }
	/** An order below the profitability threshold cannot be saved. */
	public boolean isBloqueoRentabilidad() { return getRentabilidadObligatoria(); }
	public boolean isBloqueoRentabilidadPorcentaje() { return settingOn("Pedidos.RentabilidadPorcentajeObligatoria"); }
	/** A discount below the company minimum is accepted. */
	public boolean permiteDescuentoMinimo() { return setupOn("descuento_minimo"); }
	/** A discount below the price list's minimum is accepted. */
	public boolean permiteDescuentoMinimoEnLista() { return setupOn("descuento_minimo_lista"); }


	/** Some of these orders already has a line of this article. */
	public boolean yaPedidoEnLista(String codigo, List<Pedido> pedidos) {
		if (pedidos == null) return false;
		for (Pedido p : pedidos) if (isArticleInPedido(codigo, p)) return true;
		return false;
	}

	/** Article pictures are shown in the lists (user preference, on by default). */
	public boolean mostrarFotos() {
		return AppPreferences.getDefaultPreferences().getBoolean("mostrar_fotos_articulos", true);
	}

	/** The company publishes article pictures (Setup.fotos). */
	public boolean tieneFotos() {
		return setupOn("fotos");
	}


	/** The suggested articles (ArticuloSugerido codes) that exist in the article list. */
	public List<Articulo> getArticulosSugeridos() {
		// Keeps the order of the suggestions and drops codes missing from the article list, as
		// well as repeats, judged by Articulo equality.
		List<Articulo> l = new ArrayList<>();
		List<ArticuloSugerido> sugeridos = getSugeridos();
		if (sugeridos != null) for (ArticuloSugerido s : sugeridos) {
			Articulo a = buscarArticulo(s.codigo);
			if (a != null && !l.contains(a)) l.add(a);
		}
		return l;
	}

	/**
	 * The articles of a product line. Blocked articles are left out unless mostrarCerrados; the
	 * other arguments (reload, operation type) do not change the result.
	 */
	public List<Articulo> getArticulosDeLinea(Linea linea, boolean forceLoad, boolean mostrarCerrados, int tipoOperacion) {
		// Matches the line by id, whereas articulosDeLinea matches by code, and always reads the
		// full list.
		List<Articulo> l = new ArrayList<>();
		if (linea == null || getArticulos() == null) return l;
		for (Articulo a : getArticulos()) {
			if (a.linea != null && a.linea.getId() != null && a.linea.getId().equals(linea.getId())
					&& (mostrarCerrados || !a.bloqueado)) l.add(a);
		}
		return l;
	}


	// ---- log out (LogoutUseCase) ----

	/** Drops the cached session data; the argument (the new data, null on log out) is not kept. */
	public void updateCache(Object data) {
		limpiar();
	}

	/**
	 * Stores the token through SharedPreferencesHelper, not in this cache.
	 */
	public void storeSessionToken(String token) {
		new app.data2.SharedPreferencesHelper(MyApp.getInstance()).storeToken(token);
	}

	public String currentUserEmail() {
		return getUserMail();
	}
}
