/*
 * Lists the census surveys assigned to the session's current client and opens the chosen one in
 * SurveyForm. onCreate builds one row per current survey with its question and answer counts. For
 * surveys with a random question quantity, it also draws random question codes and section titles,
 * kept in per-survey-code maps. Tapping a row opens the form directly, or for certain titles first
 * fetches a location and checks the client's zone, showing GeocercaErrorDialogFragment whose
 * callbacks either retry or proceed. When the form returns, onActivityResult updates that row, and
 * the options menu leads to SendActivity.
 */
package com.fenmelor.encuestas;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.listeners2.ColorUtil;
import app.result.Constants;
import app.session.BaseActivity;
import adapters.ArticleAdapter;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.model.Answer;
import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.model.MyApp;
import com.fenmelor.pic.model.Question;
import com.fenmelor.pic.model.Survey;
import com.fenmelor.pic.send.SendActivity;
import com.fenmelor.pic.util.AppLogger;
import com.fenmelor.pic.util.LocationUtils;
import com.fenmelor.pic.util.NumberUtils;
import com.fenmelor.pic.util.QuestionRulesHelper;
import com.fenmelor.pic.util.enums.SpecificSurveyEnum;
import com.fenmelor.pic.views.GeocercaErrorDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.LocationUtils2;
import permissions.PermissionAction;
import permissions.PermissionHelper;
import permissions.PermissionRationale;
import items.ArticleItem;

//=======================================================================================================
// Este Activity muestra las Encuestas (Relevamientos) existentes
//=======================================================================================================
@SuppressLint( "NewApi" )
public class SurveyList extends BaseActivity implements GeocercaErrorDialogFragment.IGeocercaDialogCallback {
	
	/**
	 * Log tag passed to AppLogger.
	 */
	private static String TAG = "SurveyList";	
	ListView lista;
	private ArticleAdapter m_adapter;
	/**
	 * Backing list handed to the adapter; rows are added through m_adapter.addItem in onCreate.
	 */
	private ArrayList< ArticleItem > menuItems = null;
	/**
	 * Request code for SurveyForm; onActivityResult only reacts to results that carry it.
	 */
	private static final int SHOW_RELEV = 1;
	private final int MNU_ENVIAR = 11;
	private Toolbar toolbar;
	/**
	 * Set on the first row tap and reset in onResume or when the geofence dialog is shown, so
	 * repeated taps cannot launch the form more than once.
	 */
	private boolean menuIsClicked = false;

	/**
	 * Both maps are keyed by survey code and filled only for surveys that use random questions.
	 * irARelevamientoSeleccionado copies the chosen code's entry into the form's extras.
	 */
	private HashMap<String, List<String>> randomQuestionWithoutRulesMap = new HashMap<>();
	private HashMap<String, List<String>> randomSectionMap = new HashMap<>();

	private String role = "";

	/**
	 * Read from this Activity's extras and passed on unchanged to SurveyForm.
	 */
	private boolean useAutomaticAnswers = false;

	/**
	 * Request code used when the app settings are opened after location permission is denied.
	 */
	private final int SHOW_SETTINGS_GPS = 4;
	private ConstraintLayout progressGPSLayout;
	/**
	 * Fix and error from the latest geofence check; both are cleared each time obtenerUbicacion
	 * starts.
	 */
	private Location currentLocation = null;
	private LocationUtils.LocationError currentLocationError = null;
	private HashMap<String, Answer> hm_rtas;
	/**
	 * Total question count per survey code. Every row added in onCreate gets an entry here, which
	 * irARelevamientoSeleccionado relies on when it unboxes the value.
	 */
	private HashMap<String, Integer> mapCountPtas;
	
	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		// The theme is set before setContentView so the layout inflates with it.
		if (MyApp.getInstance().isFirstLaunch)
			setTheme(R.style.beesTheme);
		else
			setTheme(R.style.AppThemeAxNoActionBar);
		
		setContentView( R.layout.fragment_survey_list);
		lista = findViewById( R.id.list_Survey );
		menuItems = new ArrayList< ArticleItem >();

		progressGPSLayout = findViewById(R.id.progress_gps_layout_surveylist);

		m_adapter = new ArticleAdapter( this, R.layout.row_simple, menuItems );

		lista.setItemsCanFocus( true );
		lista.setFocusable( true );

		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			role = bundle.getString("role", "");
			useAutomaticAnswers = bundle.getBoolean("useAutomaticAnswers", false);

			// When the caller passes a client code, that client becomes the session's current
			// client before pdv is read below.
			if (bundle.containsKey("codigoCliente")) {
				String codigoCliente = bundle.getString("codigoCliente");
				MyApp.getInstance().sessionManager.setCliente(MyApp.getInstance().sessionManager.buscarCliente(codigoCliente));
			}
		}
		
        final Cliente pdv = MyApp.getInstance().sessionManager.getClienteActual();

		this.setTitle("Censos");
		
		//============
		toolbar = findViewById(R.id.toolbar);
		if (MyApp.getInstance().isFirstLaunch) {
			toolbar.setBackgroundColor(ColorUtil.getColor(SurveyList.this, R.color.toolbar_bees));
			toolbar.getContext().setTheme(R.style.ToolbarDarkOverflowBees);
		}
		else {
			toolbar.setBackgroundColor(ColorUtil.getColor(SurveyList.this, R.color.toolbar_masuno));
			toolbar.getContext().setTheme(R.style.ToolbarDarkOverflow);
		}

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	    toolbar.setSubtitle( pdv != null ? pdv.nombre : "" );

	    // Any exception from the status bar styling is caught and ignored, so it cannot stop the
	    // list from loading.
	    try {
			//Cambio el color de la barra de notificaciones
			//==========================================================================================================================================//
			getWindow().clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS );
		    getWindow().addFlags( WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS );
		    getWindow().setStatusBarColor( getResources().getColor( R.color.colorStatusBar ) );
			//==========================================================================================================================================//			
	    } catch ( Exception e ){}

		mapCountPtas = new HashMap<>();

		// Rows are built only when census is enabled and the client's census id is neither null
		// nor "!". Otherwise the list stays empty.
		if ( MyApp.getInstance().sessionManager.isCensoEnabled() )
		{
			String codigoCenso = pdv.censoId;

			if ( codigoCenso != null && !codigoCenso.equals("!") )
			{
				// Census ids assigned to this client. A survey gets a row only if its code is in
				// this list and esVigente returns true.
				ArrayList<String> censoIdCollection = Survey.GetCollectionCensosId( pdv );

				hm_rtas = MyApp.getInstance().sessionManager.respuestasPorPregunta( pdv );

				for (final Survey s : MyApp.getInstance().sessionManager.getCensos())
				{
					// Datos de la encuesta
					final String codigo = s.codigo;
					final String nombre = s.nombre;

					// Surveys whose lowercased name contains the RATE_MY_APP text are skipped.
					if ( nombre.toLowerCase().contains( SpecificSurveyEnum.RATE_MY_APP.getText() ) )
						continue;

					if ( censoIdCollection != null && censoIdCollection.contains( codigo ) && s.esVigente() )
					{
						int ptas = 0;
						int rtas = 0;
						// A non-null questionRandomQuantity switches the survey to random sampling
						// instead of counting visible questions.
						boolean useRandomQuestions = (s.questionRandomQuantity != null);

						boolean isMonthlyCensus = s.esMensual;

						if(useRandomQuestions){

							List<Question> allHeaderQuestions = Question.getAll().findHeaderUnansweredQuestions( s.codigo, pdv.codigo ).execute();
							// If there are no unanswered header questions, the sample is drawn
							// from unanswered questions without rules instead.
							if (allHeaderQuestions.isEmpty())
								allHeaderQuestions = Question.getAll().findUnansweredQuestionsWithoutRules( s.codigo, pdv.codigo ).execute();

							List<Question> allNotHeaderQuestions = Question.getAll().findChildUnansweredQuestions(s.codigo, pdv.codigo).execute();

							// Samples from the header question codes, asking for
							// questionRandomQuantity of them; the third argument comes from
							// generateId for the client code.
							List<String> randomQuestionWithoutRules = QuestionRulesHelper.INSTANCE.randomSample( QuestionRulesHelper.INSTANCE.getQuestionCodes( allHeaderQuestions ), s.questionRandomQuantity, MyApp.getInstance().generateId(pdv.codigo));

							// The total shown is the size of the sample, not the survey's full
							// question count.
							ptas = randomQuestionWithoutRules.size();

							QuestionRulesHelper.INSTANCE.collectMatchingChildQuestions( allNotHeaderQuestions, randomQuestionWithoutRules, s );

							// Section titles are selected from s.getSections() using the sampled
							// codes.
							List<String> randomSections = QuestionRulesHelper.INSTANCE.getRandomSectionTitles( s.getSections(), randomQuestionWithoutRules );

							// In random mode, the answered count is set equal to the sampled
							// count.
							rtas = ptas;
							randomQuestionWithoutRulesMap.put(codigo, randomQuestionWithoutRules);
							randomSectionMap.put(codigo, randomSections);

						}
						else {
							// Cantidad de preguntas totales
							ptas = MyApp.getInstance().sessionManager.contarPreguntasVisibles( s.codigo, false, false);

							// Cantidad de preguntas respondidas
							rtas = MyApp.getInstance().sessionManager.ajustarPreguntasVisibles( s, hm_rtas, ptas);
						}

						// Stored for every row added, so a tap on any row later finds its count.
						mapCountPtas.put(codigo, ptas);

						List<Answer> collect = MyApp.getInstance().sessionManager.respuestasDeCliente(s, pdv);
						final int allAnswers = collect.size();
						// Rows are dark gray when the client has pending answers for this survey,
						// and blue otherwise.
						boolean showPendingFlag = MyApp.getInstance().sessionManager.hasPendingAnswers(collect, s.esMensual);
						final int color = showPendingFlag ? Constants.darkGray : Constants.blue;

						// A non-numeric code gives rId -1; for example, "42" gives 42 and "A7"
						// gives -1. The row tag is "RELEV" plus the code, and the click handler
						// splits it back apart.
						boolean isInt = !codigo.equals("") && NumberUtils.isInteger(codigo);
						long rId = isInt ? Integer.valueOf(codigo) : -1;

		                ArticleItem item = new ArticleItem(nombre, "Relev. " + codigo, rtas, allAnswers, "RELEV"
								+ codigo, rId, R.mipmap.relevamientos, false, color, useRandomQuestions, isMonthlyCensus);

						m_adapter.addItem( item );
					}			
				}
			}
		}

		lista.setAdapter( m_adapter );
		
		lista.setOnItemClickListener( new AdapterView.OnItemClickListener( )
		{
			@Override
			public void onItemClick( AdapterView< ? > parent, View view, int position, long id )
			{
				// Ignores taps while a form launch or location check is already under way.
				if (menuIsClicked)
					return;

				menuIsClicked = true;

				ArticleItem item = m_adapter.getItem( position );
				String tag = item.getTag();
				
				if ( tag.startsWith( "RELEV" ) )
				{
					// Strips the five-character "RELEV" prefix, so "RELEV42" yields relevId "42".
					// That is the same key used in mapCountPtas and the random maps.
					String relevId = tag.substring( 5 );
					ArticleItem art = (ArticleItem) parent.getItemAtPosition( position );					
					String itemTitle = art.getTitle();

					// Only surveys whose lowercased title contains this word go through the
					// geofence check first; all others open at once.
					if (itemTitle.toLowerCase().contains("velmora"))
						validarGeocerca(view.getContext(), tag, relevId, itemTitle);
					else
						irARelevamientoSeleccionado(view.getContext(), tag, relevId, itemTitle);
				}
			}
		});
					
	}

	/**
	 * Shows the progress layout, clears the previous fix and error, then requests fine location
	 * permission. If permission is granted, the last location is requested and delivered to
	 * callback. If it is denied, the app settings are opened with SHOW_SETTINGS_GPS. If a
	 * rationale is needed, an explanation is shown. Both the denied and rationale paths hide the
	 * progress layout first.
	 */
	private void obtenerUbicacion(final LocationUtils.LocationCallback callback) {
		showGPSLoading();
		currentLocation = null;
		currentLocationError = null;
		permissionCallback = (LocationUtils2.with(this)
				.permission(Manifest.permission.ACCESS_FINE_LOCATION)
				.onGranted(new PermissionAction() {
					@Override
					public void execute() {
						LocationUtils.INSTANCE.requestLastLocation(SurveyList.this, callback);
					}
				})
				.onDenied(new PermissionAction() {
					@Override
					public void execute() {
						hideGPSLoading();
						PermissionHelper.openAppSettings(SurveyList.this, SHOW_SETTINGS_GPS);
					}
				})
				.onRationale(new PermissionRationale() {
					@Override
					public void explain(String permission) {
						hideGPSLoading();
						PermissionHelper.showRationale(SurveyList.this, getString(R.string.msgExplicativoPermisoAUbicacion));
					}
				})
				.request(100));
	}

	/**
	 * Changes the view directly, so it must be called on the UI thread.
	 */
	private void showGPSLoading() {
		progressGPSLayout.setVisibility(View.VISIBLE);
	}

	private void hideGPSLoading() {
		// Posts the change to the UI thread, so this can be called from any thread, including the
		// location callback.
		runOnUiThread( new Runnable( ) {
			@Override
			public void run( ) {
				progressGPSLayout.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * Opens SurveyForm with screen id 7 and the survey's code, title, total count, tag, role and
	 * automatic-answers flag. It adds the random question and section lists only when this code
	 * has them, and it flags perfect-store and coordinates surveys. The result returns to
	 * onActivityResult under SHOW_RELEV.
	 */
	private void irARelevamientoSeleccionado(final Context context, final String tag, final String relevId, final String itemTitle) {
		Intent i = new Intent( context, SurveyForm.class );
		Bundle bundle = new Bundle( );

		bundle.putInt( "pantalla", 7 );
		bundle.putString( "relevId", relevId );
		bundle.putString( "itemTitle", itemTitle );
		// Unboxing needs relevId to have an entry, which holds for every code that got a row in
		// onCreate.
		bundle.putInt( "countPtas", mapCountPtas.get(relevId) );
		bundle.putString( "tag", tag );
		bundle.putString( "role", role );
		bundle.putBoolean("useAutomaticAnswers", useAutomaticAnswers);

		if(!randomQuestionWithoutRulesMap.isEmpty() && randomQuestionWithoutRulesMap.get(relevId) != null){
			// A new ArrayList is built because putStringArrayList takes an ArrayList.
			bundle.putStringArrayList("randomQuestionWithoutRulesMap", new ArrayList<>(randomQuestionWithoutRulesMap.get(relevId)));
		}

		if(!randomSectionMap.isEmpty() && randomSectionMap.get(relevId) != null){
			bundle.putStringArrayList("randomSectionMap", new ArrayList<>(randomSectionMap.get(relevId)));
		}

		boolean isPerfectStoreSurvey = false;
		for (Survey perfectStore : MyApp.getInstance().surveyRepository.getPerfectStoreSurveys()){
			// A null entry is given an empty code instead of being dereferenced.
			String perfectStoreCode = perfectStore != null ? perfectStore.codigo : "";
			if (perfectStoreCode.equals(relevId)){
				isPerfectStoreSurvey = true;
				break;
			}
		}

		if (isPerfectStoreSurvey)
			bundle.putBoolean("isPerfectStoreSurvey", true);

		Survey coordinateSurvey = MyApp.getInstance().surveyRepository.getCoordinatesSurvey();
		// True only when a coordinates survey exists and its code equals relevId.
		final boolean isCoordinatesSurvey = coordinateSurvey != null && coordinateSurvey.codigo.equals(relevId);
		if (isCoordinatesSurvey)
			bundle.putBoolean("isCoordinatesSurvey", true);

		i.putExtras( bundle );
		startActivityForResult( i, SHOW_RELEV );
	}

	/**
	 * Gets a location, then either opens the survey or first shows GeocercaErrorDialogFragment.
	 * With a fix, the error is chosen in priority order: mock location first, then the zone error
	 * from checkPdvZone. An out-of-zone error at a positive distance becomes NO_HIGH_GPS_ACTIVATE
	 * when location services are off. With no error, the survey opens; with any error, the dialog
	 * shows the distance. Without a fix, the dialog is always shown, with distance -1.
	 */
	private void validarGeocerca(final Context context, final String tag, final String relevId, final String itemTitle) {
		final Cliente pdv = MyApp.getInstance().sessionManager.getClienteActual();

		obtenerUbicacion(new LocationUtils.LocationCallback() {
			@Override
			public void getForceLocation (Location location, LocationUtils.LocationError locationError, LocationUtils.LocationAccuracy locationAccuracy){
				try {
					// Results that arrive after the Activity has started finishing are ignored.
					if (!isFinishing()){
						currentLocation = location;
						currentLocationError = locationError;

						if (currentLocation != null){
							if (LocationUtils.INSTANCE.isMockLocation(getApplicationContext(), currentLocation))
								currentLocationError = LocationUtils.LocationError.MOCK_LOCATION;

							LocationUtils.LocationError pdvError = LocationUtils.INSTANCE.checkPdvZone(pdv, currentLocation);

							// A mock-location error takes precedence, so the zone error is used
							// only when no error has been set yet.
							if (pdvError != null && currentLocationError == null)
								currentLocationError = pdvError;

							// verificación cuando error de "LocationError.OUT_OF_PDV_ZONE"
							int distance = LocationUtils.INSTANCE.getDistanceToPdv(pdv, currentLocation);
							if (currentLocationError == LocationUtils.LocationError.OUT_OF_PDV_ZONE && distance > 0) {
								if (!LocationUtils.INSTANCE.isLocationEnabled(SurveyList.this))
									currentLocationError = LocationUtils.LocationError.NO_HIGH_GPS_ACTIVATE;
							}

							hideGPSLoading();
							AppLogger.INSTANCE.logInfo(TAG, "location error: " + currentLocationError);
							// Enum names are never empty, so this test reduces to a null check.
							if (currentLocationError != null && currentLocationError.name().length() != 0)
								mostrarPopupGeocercaConfirmacion(tag, relevId, itemTitle, currentLocationError, distance);
							else
								irARelevamientoSeleccionado(context, tag, relevId, itemTitle);
						}
						else {
							// Without a fix, the callback's error is kept unless location is off,
							// in which case NO_HIGH_GPS_ACTIVATE replaces it. The dialog is shown
							// even when the error is null.
							boolean isLocationActive = LocationUtils.INSTANCE.isLocationEnabled( getApplicationContext( ) );
							if ( !isLocationActive )
								currentLocationError = LocationUtils.LocationError.NO_HIGH_GPS_ACTIVATE;

							hideGPSLoading();
							AppLogger.INSTANCE.logInfo(TAG, "location error: " + currentLocationError);
							mostrarPopupGeocercaConfirmacion(tag, relevId, itemTitle, currentLocationError, -1);
						}
					}
				} catch(Exception e) {
					// Any failure in the callback is logged, shown as a toast, and followed by
					// hiding the progress layout.
					AppLogger.INSTANCE.logDebug(TAG, e.getMessage());
					Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
					hideGPSLoading();
				}
			}
		});
	}

	@Override
	public void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		super.onActivityResult( requestCode, resultCode, data );
		
		// Only results from SurveyForm with RESULT_OK update the list.
		if ( requestCode == SHOW_RELEV && resultCode == Activity.RESULT_OK )
		{			
			Bundle extras = data.getExtras( );
			
			if ( extras != null )
			{
				String tag		= extras.getString ( "tag" );
				extras.getString ( "relevId" );
				int rtas		= extras.getInt ( "countRtas" );
                int countAutomaticAnswers = extras.getInt("countAutomaticAnswers");

                // The row turns dark gray when answers beyond the automatic ones exist. For
                // example, countRtas 5 with 3 automatic gives 2 > 0, so dark gray; 5 with 5 gives
                // 0, so blue.
                boolean showPendingFlag = rtas - countAutomaticAnswers > 0;
				int pTas = extras.getInt ( "countPtas" );
				
				int color = showPendingFlag ? Constants.darkGray : Constants.blue;
				
				//== Cambiar color de la linea correspondiente ==
				ArticleItem itemm = m_adapter.getItemByTag( tag );
				// The row is found by the tag sent to SurveyForm. Its color and counts are
				// replaced with the returned values before the adapter is refreshed.
				itemm.setColor(color);
				itemm.setAnsweredCount(rtas);
				itemm.setQuestionCount(pTas);

				m_adapter.notifyDataSetChanged();
			}			
		}					
	}

	@Override
	public boolean onCreateOptionsMenu( Menu menu )
	{
		menu.add( 0, MNU_ENVIAR, 0, R.string.enviar );
		return super.onCreateOptionsMenu( menu );
	}

	@Override
	public boolean onOptionsItemSelected( MenuItem item )
	{
		switch ( item.getItemId( ) )
		{
			// If GPS is required, either in general or for sending, and the GPS provider is off,
			// the screen just closes without opening SendActivity. Otherwise SendActivity opens
			// with screen id 4 and this screen closes.
			case MNU_ENVIAR :
			{
				//== Antes de llamar al envio strio, verifico que se cumplan las precondiciones para poder enviar ==
				LocationManager service 		= ( LocationManager )getSystemService( Context.LOCATION_SERVICE );
				boolean enabledGPS 				= service.isProviderEnabled( LocationManager.GPS_PROVIDER );

				//== Verifico que el GPS este habilitado, en caso de ser requerido ==
				if ( MyApp.getInstance().sessionManager.isGpsRequired( ) || MyApp.getInstance().sessionManager.isGpsRequiredToSend() )
				{	
					if ( !enabledGPS )
					{
						finish( );
						return true;
					}
				}				
				
				Intent i = new Intent( this, SendActivity.class );
	     		Bundle bundle = new Bundle( );
	     		bundle.putInt( "pantalla", 4 );
	     		i.putExtras( bundle );
	     		startActivity( i );
	     		
	    		finish( );
			}
			break;
						
			default :
			{
				return super.onOptionsItemSelected( item );
			}
		}
		
		return true;
	}

	@Override
	public void onResume( )
	{
		super.onResume( );
		AppLogger.INSTANCE.logScreenView(this, "Lista_Encuentas");
		// Re-enables row taps when the screen comes back, for example from SurveyForm.
		this.menuIsClicked = false;
	}
	
	@Override
	public boolean onSupportNavigateUp( )
	{
		finish( );
		return true;
	}
	
	
	/**
	 * Clears the tap guard so the list accepts taps again while the dialog is up. The survey
	 * details are passed to the dialog so its callbacks can hand them back.
	 */
	private void mostrarPopupGeocercaConfirmacion(final String tag, final String relevId, final String itemTitle, LocationUtils.LocationError currentLocationError, int metersFromPdv) {
		this.menuIsClicked = false;

		FragmentManager fm = getSupportFragmentManager();
		GeocercaErrorDialogFragment.newInstance( tag, relevId, itemTitle, currentLocationError, metersFromPdv ).show(fm, "GeocercaErrorDialogFragment");
	}

	/**
	 * No action is needed on close; the tap guard was already cleared when the dialog was shown.
	 */
	@Override
	public void onGeocercaDialogClose() {

	}

	@Override
	public void onGeocercaDialogAccionPrincipal(Context context, final String tag, final String relevId, final String itemTitle) {
		// The primary action opens the survey despite the location error.
		irARelevamientoSeleccionado(context, tag, relevId, itemTitle);
	}

	@Override
	public void onGeocercaDialogAccionSecundaria(Context context, final String tag, final String relevId, final String itemTitle) {
		// The secondary action runs the whole location and zone check again.
		validarGeocerca(context, tag, relevId, itemTitle);
	}
}
