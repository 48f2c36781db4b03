/*
 * Runs a full-screen black proximity-monitoring screen that keeps the display on, holds a CPU wake
 * lock for up to ten minutes and listens to the device's default proximity sensor. Handlers on the
 * default SharedPreferences carry state between this screen and its helpers: "proximagain" is
 * reset to "no" on start and later read by the sensor listener, and the premium keys are checked
 * against the current unix time. A WebView's "intent:" links are matched by keyword in
 * JsWebViewClient and routed to dialogs for premium purchase or expiry, rating, contact, area
 * display, the calculator and a menu. Leaving by back or "gomenu" cancels pending page loads,
 * finishes this screen and opens the menu activity.
 */
package net.quadelor.detectador;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.regex.Pattern;

public class juegoproximidad extends Activity implements
		SensorEventListener {
	SensorManager sensorManager;
	Sensor sensor;
	int count = 0;
	/**
	 * Polling interval in milliseconds, replaced in onCreate by the "frecuencia" preference in
	 * seconds times 1000, so a stored "5" becomes 5000.
	 */
	int intervalMs = 1000;
	/**
	 * Defaults kept only when the "tolerancia" and "umbral" preferences are empty; onCreate
	 * otherwise parses them as integers.
	 */
	int tolerance = 30;
	int threshold = 20;
	final Handler handler = new Handler();
	/**
	 * Holds the delayed page load queued in onCreate, so the back and "gomenu" paths can cancel it
	 * with removeCallbacksAndMessages(null).
	 */
	final Handler loadHandler = new Handler();
	/**
	 * Cleared together with loadHandler when leaving through onBackPressed.
	 */
	final Handler timerHandler = new Handler();
	String buffer = "";
	String lastValue = "";
	String lastMessage = "";
	boolean flag = false;
	/**
	 * Cached copies of the premium preferences: onCreate treats espremium "1" as active premium,
	 * cuandovence as an expiry time in unix seconds, and premiumestavencido "1" as expired.
	 */
	String espremium = "";
	String cuandovence = "";
	String premiumestavencido = "";
	/**
	 * The proximity listener acts only while this equals 1.
	 */
	int inicio = 0;
	/**
	 * Prefix placed before the premium messages; it starts empty.
	 */
	String header = "";
	Integer at_index = 0;
	String tipodemonitoreo = "";
	int primera_vez = 1;
	public static final Pattern EMAIL_PATTERN = Pattern
			.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@"
					+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
					+ "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+");
	private PowerManager.WakeLock wakeLock;
	private PowerManager.WakeLock partialLock;
	/**
	 * Set by showMenu to the most recently shown menu so a "closemenu" link can dismiss it.
	 */
	private AlertDialog menuDialog;

	// Formats a unix time in seconds as day/month name/year
	private String formatDate(long seconds) {
		// MM always gives two digits, so the month segment between the slashes matches one of the
		// two-digit replacements below, while the day and year never have slashes on both sides;
		// for example "5/03/2024" becomes "5/marzo/2024". The date uses the device's default time
		// zone and locale.
		SimpleDateFormat format = new SimpleDateFormat("d/MM/yyyy");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(seconds * 1000L);
		return format.format(calendar.getTime()).replace("/01/", "/enero/").replace("/1/", "/enero/")
				.replace("/02/", "/febrero/").replace("/2/", "/febrero/").replace("/03/", "/marzo/")
				.replace("/3/", "/marzo/").replace("/04/", "/abril/").replace("/4/", "/abril/")
				.replace("/05/", "/mayo/").replace("/5/", "/mayo/").replace("/06/", "/junio/").replace("/6/", "/junio/")
				.replace("/07/", "/julio/").replace("/7/", "/julio/").replace("/08/", "/agosto/")
				.replace("/8/", "/agosto/").replace("/09/", "/septiembre/").replace("/9/", "/septiembre/")
				.replace("/10/", "/octubre/").replace("/11/", "/noviembre/").replace("/12/", "/diciembre/");
	}

//CALCULAR AREA DE PUNTOS
	private void mostrararea(String datab64) {
		// Shows the area page in a dialog that cannot be cancelled. datab64 is appended to the query
		// string without escaping and read by the page as datab64.
		WebView webView = new WebView(this);
		// Links tapped inside the area page go to ProximityWebClientHandler rather than to
		// JsWebViewClient.
		webView.setWebViewClient(new ProximityWebClientHandler(this));
		;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/showarea2.htm?datab64=" + datab64 + "&fin=1");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setView(webView);
		// A null listener just closes the dialog and leaves the map as it was.
		builder.setPositiveButton("REGRESAR AL MAPA", null);
		builder.setNegativeButton("REMOVER PUNTOS", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				// Restarts this activity with its own launch intent, so onCreate runs again and
				// the screen reloads without the marked points.
				Intent intent = getIntent(); // gets the previously created intent
				finish();
				startActivity(intent);
			}
		});
		builder.show();
	}

	private void showPremiumActivation() {
		String licensia = "ACTIVAR LICENCIA PREMIUM";
		// header goes first, so any text stored there appears above the license explanation.
		String msge = "" + header + "Al Adquirir una Licencia Premium usted podrá:\n" + "\n" + "1. Hacer Mediciones de Terrenos sin ninguna limitación de área, (La versión Gratuita de esta APP solo permite medir terrenos de hasta 1 Manzana de área, es decir, áreas menores a 10 mil varas cuadradas o 7 mil metros cuadrados), sin embargo al adquirir una Licencia Premium, por un mes o por un año, usted no tendrá limitaciones para medir Terrenos y Fincas de cualquier tamaño y obtener el resultado en Manzanas, Caballerías, Hectareas, Acres, Tareas, etc.\n" + "\n" + "Otro beneficio de adquirir una Licencia Premium es que usted podrá Utilizar la APP sin Anuncios de Pantalla Completa.\n" + "\n" + "Finalmente al adquirir una Licencia Premium, usted se estaría ahorrando los altos costos de medición de Fincas que cobran las empresas topográficas por medir Terrenos y Fincas, pues usualmente estos servicios tienen un costo mayor a USD$300 por cada manzana medida, pero al adquirir una licencia Premium usted podrá medir con GPS y sin límites todos los terrenos que usted quiera medir.\n" + "\n" + "Si desea Adquirir o Renovar ahora mismo una Licencia Premium para esta APP, puede adquirir su Licencia Premium, con una duración de 30 días por USD$ 30 o una duración de 365 días por USD$ 180 (Equivalente a un descuento del 50% al pagar su Licenca por todo un año), Para adquirir su licencia, puede realizar su pago a continuación:" + "\n" + "\n" + "(NOTAS IMPORTANTES: Al caducar el período de Activación de la Licencia Premium, la APP funcionará de forma básica, sin las Funcionalidades Premium, a menos que vuelva a pagar nuevamente la activación de una Licencia Premium, por 30 días o 365 días más. El cobro se gestiona de manera segura a través de Google Playstore y sin ningún cobro recurrente al caducar el Período de Activación. El saldo comprado será intransferible a otros dispositivos, y se debe tener cuidado de no desinstalar la aplicación para no perder el saldo comprado, el cual no habría forma de recuperarlo en caso que usted elimine o desinstale la APP. )";
		showPremiumPurchaseDialog(licensia, msge);
	}

	/**
	 * Decodes with Base64.DEFAULT and reads the bytes as UTF-8; input that is not valid Base64
	 * makes Base64.decode throw IllegalArgumentException, which the WebView link handler catches
	 * and logs.
	 */
	public String b64Decode(String encoded) {
		byte[] data = Base64.decode(encoded, Base64.DEFAULT);
		String text = "";
		try {
			text = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * A general two-button alert: OK only closes it, and the negative button opens the website in
	 * the browser through ACTION_VIEW.
	 */
	public void showAlert(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setPositiveButton(
				"OK",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int id) {
					}
				});
		builder.setNegativeButton(
				"VISITAR TIERRAWEB.EXAMPLE",
				new DialogInterface.OnClickListener() {
					public void onClick(
							DialogInterface dialog,
							int id) {
						Intent i = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://www.tierraweb.example"));
						startActivity(i);
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Opens the store listing through the market: scheme; there is no other button, so the user
	 * closes the prompt by back or by tapping outside.
	 */
	public void showRatePrompt(String msge) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msge);
		builder.setPositiveButton("CALIFICAR EN PLAYSTORE", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				Intent i = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.example.medidordeterrenos"));
				startActivity(i);
			}
		});
		Dialog alert = builder.create();
		alert.show();
	}

	/**
	 * A non-cancelable three-way prompt: "like" shows a thank-you toast and then chains into
	 * showRatePrompt, "so-so" shows only a toast, and "dislike" opens the contact alert.
	 */
	public void showLikePrompt(String titulo, String quest) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle(titulo);
		builder.setMessage(quest);
		builder.setPositiveButton("SI ME GUSTA", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				Toast.makeText(
						getApplicationContext(),
						"Muchas gracias " +
								"por su Calificación," +
								" nos es muy importante su opinión.",
						Toast.LENGTH_LONG).show();
				showRatePrompt("¿ Podría calificarnos ahora en Playstore ?");
			}
		});
		builder.setNegativeButton("MAS O MENOS", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,
					int which) {
				Toast.makeText(
						getApplicationContext(),
						"Muchas gracias " +
								"por su Opinión," +
								" gracias por ayudarnos a mejorar.",
						Toast.LENGTH_LONG).show();
			}
		});
		builder.setNeutralButton("NO ME GUSTA",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						showAlert("CONTACTENOS",
								"Si desea contactarnos o cotizar con nosotros una APP, o el diseño o rediseño de su página web, o un hosting con o sin dominio o el servicio de Emails para su empresa, o simplemente para enviarnos una sugerencia, o enviarnos cualquier comentario, envíenos un correo electrónico a info@tierraweb.example\n\nSi desea adquirir una Licencia Premium pero no tiene tarjeta de crédito, también la puede adquirir pagando en efectivo desde cualquier país, a través de la compra de una Gift Card de Playstore en su propia ciudad, si desea que le indiquemos como poder adquirirla en su ciudad, puede escribirnos por whatsapp o llamarnos al (+502) 55550100 o enviarnos un correo a info@tierraweb.example indicándonos que, usted desea saber como adquirir una Licencia con una gift card de Playstore y confirmándonos en que ciudad y país se encuentra usted.\n\nPara conocer más acerca de nosotros o ver otras Aplicaciones Gratuitas y otras soluciones que tenemos disponibles, puede visitar nuestro sitio web: www.tierraweb.example\n\nSi le gusta esta APP, por favor No olvide Calificarla en Playstore y Compartirla con sus familiares y amigos !\n\nAPP desarrollada por: WWW.TIERRAWEB.EXAMPLE");
					}
				});
		Dialog alert = builder.create();
		alert.show();
	}

	/**
	 * Non-cancelable, so the user must pick a payment button or REGRESAR, which only closes the
	 * dialog.
	 */
	public void showPremiumPurchaseDialog(String title,
			String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(
				"PAGAR 30 DIAS PREMIUM",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						// Both payment buttons open the same store listing URL.
						Intent i = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.example.mediciondeterrenos"));
						startActivity(i);
					}
				});

		builder.setNegativeButton(
				"PAGAR 365 DIAS PREMIUM",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						Intent i = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.example.mediciondeterrenos"));
						startActivity(i);
					}
				});
		builder.setNeutralButton(
				"REGRESAR",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Unlike the purchase dialog it stays cancelable, so back or an outside tap also closes it.
	 */
	public void showReactivationDialog(String title,
			String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(
				"PAGAR REACTIVACION",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						Intent i = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://play.google.com/store/apps/details?id=com.example.mediciondeterrenos"));
						startActivity(i);
					}
				});

		builder.setNegativeButton(
				"VISITAR TIERRAWEB.EXAMPLE",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						Intent i = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://www.tierraweb.example"));
						startActivity(i);
					}
				});
		builder.setNeutralButton(
				"REGRESAR",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters whichever object onCreate stored in proximityListener, the same instance
		// that was registered.
		sensorManager.unregisterListener(proximityListener);
		// The lock was acquired with a ten-minute timeout and may already have released itself;
		// releasing a lock that is no longer held throws, so isHeld is checked first.
		if (partialLock.isHeld()) partialLock.release();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("InvalidWakeLockTag")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		final SharedPreferences.Editor editor = sharedPref.edit();

		// Resets the flag at every start so the sensor listener ignores events until the delayed
		// runnable changes it.
		editor.putString("proximagain",
				"no");
		editor.apply();

		final Handler handler = new Handler();
		// 100 ms later SaveProximityPrefRunnable writes "si", which arms ProximitySensorListener.
		handler.postDelayed(new SaveProximityPrefRunnable(this, editor), 100);

		final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The partial lock keeps the CPU running with the screen off; the timed acquire guarantees
		// it ends after 600000 ms even if onDestroy never runs.
		partialLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
				"MyWakeLock");
		partialLock.acquire(10*60*1000L /*10 minutes*/);
		getWindow().getDecorView().setBackgroundColor(
				Color.BLACK);
		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setBackgroundColor(Color.parseColor("#000000"));
		// Layout Params
		LinearLayout.LayoutParams linearLayoutParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		linearLayout.setBackgroundColor(Color.parseColor("#000000"));
		// Set the Layout Params to LinearLayout
		linearLayout.setLayoutParams(linearLayoutParam);
		// Create WakeLock

		this.wakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
		// Keeps the display on only while this window is visible, without holding a screen wake
		// lock.
		getWindow().addFlags(
			    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		espremium = sharedPref.getString("espremium",
				"");
		cuandovence = sharedPref.getString(
				"cuandovencepremium", "");
		premiumestavencido = sharedPref.getString(
				"premiumestavencido", "");

		String frecuencia = sharedPref.getString(
				"frecuencia",
				"");
		String tolerancia = sharedPref.getString(
				"tolerancia",
				"");
		String umbral = sharedPref.getString(
				"umbral", "");
		// An empty preference keeps the default; a non-numeric value makes Integer.parseInt throw
		// NumberFormatException and onCreate fails.
		if (!frecuencia.equals("")) {
			intervalMs = Integer.parseInt(frecuencia) * 1000;
		}
		if (!tolerancia.equals("")) {
			tolerance = Integer.parseInt(tolerancia);
		}
		if (!umbral.equals("")) {
			threshold = Integer.parseInt(umbral);

		}

		// Current time in whole seconds, the same unit as the stored "cuandovencepremium".
		Long tsLong = System.currentTimeMillis() / 1000;
		tsLong.toString();

		// Example: cuandovence "1000" with tsLong 2000 counts as expired, and premium users get
		// flagged and downgraded. finish() does not stop this method, so the rest of onCreate
		// still builds the screen before the restart; the restarted instance reads espremium as
		// "", so the branch does not repeat.
		if (!cuandovence.equals("")) {
			Long cv1 = Long.parseLong(cuandovence);
			if (tsLong > cv1) {
				if (espremium.equals("1")) {
					editor.putString(
							"premiumestavencido",
							"1");
					editor.putString("espremium",
							"");
					String tp1 = "VIBRAR Y MOSTRAR FOTO";
					editor.putString(
							"tipodealerta", tp1);
					// apply() writes the preferences asynchronously, but the in-memory values are
					// visible at once to the restarted activity.
					editor.apply();
					Intent intent1 = getIntent(); // gets the previously created intent
					finish();
					startActivity(intent1);
				}
			}
		}

		// Vertical stack: a blank spacer TextView with random top padding, then the status label.
		LinearLayout mainLayout = new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		WebView webView = new WebView(this);
		webView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		// JsWebViewClient turns "intent:" links from the page into native actions.
		webView.setWebViewClient(new JsWebViewClient());
		;
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDisplayZoomControls(true);
		// ChromeClient receives this activity both as Context and as Activity.
		webView.setWebChromeClient(new ChromeClient(this, this));

		sharedPref.getString("datab64",
				"").replace(" ", "");

		// The page load is queued 400 ms later on loadHandler, so leaving the screen before then
		// cancels it.
		this.loadHandler.postDelayed(new LoadPageTask(this, webView), 400);

		TextView textView = new TextView(this);
		textView.setText("  ");
		Random rand = new Random();
		// nextInt(250) gives 0 to 249, so n is 1 to 250 and then 101 to 350 pixels of padding; for
		// example a draw of 0 gives 101.
		int n = rand.nextInt(250) + 1;
		n = n + 100;
		textView.setPadding(0, n, 0, 0);

		mainLayout.addView(textView);

		TextView statusText = new TextView(this);
		statusText.setTextColor(Color.parseColor("#777777"));
		statusText.setTextSize(30);
		String statusMessage = "MONITOREANDO PROXIMIDAD...";
		String idioma = sharedPref.getString(
				"idioma", "");
		// Only "en" switches the label to English; any other value, including empty, keeps the
		// Spanish text.
		if (idioma.equals("en")) {


			statusMessage = "MONITORING PROXIMITY...";
		}
		statusText.setText(statusMessage);
		statusText.setGravity(Gravity.CENTER);
		mainLayout.addView(statusText);
		setContentView(mainLayout);

		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		// getDefaultSensor returns null on devices without a proximity sensor; then nothing is
		// registered and the field keeps its initial listener.
		sensor = sensorManager
				.getDefaultSensor(Sensor.TYPE_PROXIMITY);

		if (sensor != null) {
			// The assignment stores the registered ProximitySensorListener in the field, so
			// onDestroy unregisters that exact object.
			sensorManager.registerListener(
					proximityListener = new ProximitySensorListener(this), sensor,
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Encodes the UTF-8 bytes with Base64.DEFAULT, which wraps lines at 76 characters and ends the
	 * output with a newline.
	 */
	public String encodeBase64(String plain) {
		byte[] data = new byte[0];
		try {
			data = plain.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		String base64 = Base64.encodeToString(data,
				Base64.DEFAULT);
		return base64;
	}

	/**
	 * Non-"intent:" URLs are loaded in the same WebView. "intent:" URLs are matched by lowercase
	 * substring in a fixed order; some branches return at once, while others fall through, so one
	 * URL can fire more than one action. Every path returns true, and exceptions are logged under
	 * the "JSLogs" tag.
	 */
	class JsWebViewClient extends WebViewClient {
		// If you will not use this method url links are open in new browser
		// not
		// inside WebView
		@Override
		public boolean shouldOverrideUrlLoading(
				WebView view, String url) {
			// The check ignores case, but the replace calls below remove only the exact lowercase
			// prefix, so a payload after an upper-case prefix keeps that prefix.
			if (url.toLowerCase().startsWith("intent:")) {
				try {

					// Cancels the pending page load before finishing so it cannot run on a closing
					// activity; there is no return, so later keyword checks still run on the same
					// URL.
					if (url.toLowerCase().contains("gomenu")) {
						loadHandler.removeCallbacksAndMessages(null);
						finish();
						Intent goback = new Intent(
								getApplicationContext(),
								menu.class);

						startActivity(goback);
					}

					if (url.toLowerCase().contains(
							"tostlargo")) {
						// "intent:tostlargo:Hola" gives msg "Hola"; espremium is re-read from
						// preferences first, and the toast appears only when it is non-empty.
						String msg = url.replace(
								"intent:tostlargo:", "");
						final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						sharedPref.edit();
						espremium = sharedPref.getString(
								"espremium",
								"");

						if (!espremium
								.equals("")) {
							Toast.makeText(
									getApplicationContext(),
									msg,
									Toast.LENGTH_LONG)
									.show();
						}

						return true;
					}

					if (url.toLowerCase().contains(
							"removerpuntos")) {
						confirmRemovePoints();
						checkPremium();
						return true;
					}
					if (url.toLowerCase().contains(
							"verotrasapps")) {

						Intent i = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://www.tierraweb.example/apps1"));
						startActivity(i);
						return true;

					}
					if (url.toLowerCase().contains(
							"convertidor")) {
						checkPremium();
						showCalculator();
						return true;

					}
					if (url.toLowerCase().contains(
							"licenciapremium")) {
						// Refreshes all three cached premium fields, because showPremiumExpiryInfo
						// reads them; an empty expiry date means no license was ever set, so the
						// activation text is shown.
						final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
						sharedPref.edit();
						espremium = sharedPref
								.getString(
										"espremium",
										"");
						cuandovence = sharedPref
								.getString(
										"cuandovencepremium",
										"");
						premiumestavencido = sharedPref
								.getString(
										"premiumestavencido",
										"");
						if (cuandovence.equals("")) {
							showPremiumActivation();
						} else {
							showPremiumExpiryInfo();
						}
						return true;
					}
					if (url.toLowerCase().contains(
							"marcarpunto")) {
						// Each LENGTH_LONG toast is queued after the previous one, so three
						// identical toasts keep the hint on screen about three times as long.
						Toast.makeText(
								getApplicationContext(),
								"Acerque el mapa con dos dedos o con el botón de [+] y marque con el dedo el punto o los puntos que desea delimitar (Si se equivoca puede eliminar los puntos con solo abrir de nuevo el Menú y seleccionar la opción que dice: [REMOVER ULTIMO PUNTO] )",
								Toast.LENGTH_LONG)
								.show();
						Toast.makeText(
								getApplicationContext(),
								"Acerque el mapa con dos dedos o con el botón de [+] y marque con el dedo el punto o los puntos que desea delimitar (Si se equivoca puede eliminar los puntos con solo abrir de nuevo el Menú y seleccionar la opción que dice: [REMOVER ULTIMO PUNTO] )",
								Toast.LENGTH_LONG)
								.show();
						Toast.makeText(
								getApplicationContext(),
								"Acerque el mapa con dos dedos o con el botón de [+] y marque con el dedo el punto o los puntos que desea delimitar (Si se equivoca puede eliminar los puntos con solo abrir de nuevo el Menú y seleccionar la opción que dice: [REMOVER ULTIMO PUNTO] )",
								Toast.LENGTH_LONG)
								.show();
						return true;
					}
					if (url.toLowerCase().contains(
							"shareapp")) {
						Intent shareIntent = new Intent(
								Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						shareIntent
								.putExtra(
										Intent.EXTRA_TEXT,
										"Te comparto un App que descargué para android, llamada MEDIDOR DE TERRENOS ALFA, creo que te puede servir, descargala Gratis en: https://play.google.com/store/apps/details?id=com.example.medidordeterrenos");
						shareIntent
								.putExtra(
										Intent.EXTRA_SUBJECT,
										"MEDIDOR DE TERRENOS ALFA");
						startActivity(Intent.createChooser(
								shareIntent,
								"Share using"));

						return true;
					}
					if (url.toLowerCase().contains(
							"rateapp")) {
						String mensaje = "¿ Le gusta esta Aplicación ?";

						showLikePrompt(
								"CALIFIQUE NUESTA APP",
								mensaje);
						return true;
					}
					if (url.toLowerCase().contains(
							"contactenos")) {
						String contactenos = "CONTACTENOS";

						String texto = "Si desea contactarnos o cotizar con nosotros una APP, o el diseño o rediseño de su página web, o un hosting con o sin dominio o el servicio de Emails para su empresa, o simplemente para enviarnos una sugerencia, o enviarnos cualquier comentario, envíenos un correo electrónico a info@tierraweb.example\n" +
								"\n" +
								"Si desea adquirir una Licencia Premium pero no tiene tarjeta de crédito, también la puede adquirir pagando en efectivo desde cualquier país, a través de la compra de una Gift Card de Playstore en su propia ciudad, si desea que le indiquemos como poder adquirirla en su ciudad, puede escribirnos por whatsapp o llamarnos al (+502) 55550100 o enviarnos un correo a info@tierraweb.example indicándonos que, usted desea saber como adquirir una Licencia con una gift card de Playstore y confirmándonos en que ciudad y país se encuentra usted.\n" +
								"\n" +
								"Para conocer más acerca de nosotros o ver otras Aplicaciones Gratuitas y otras soluciones que tenemos disponibles, puede visitar nuestro sitio web: www.tierraweb.example\n" +
								"\n" +
								"Si le gusta esta APP, por favor No olvide Calificarla en Playstore y Compartirla con sus familiares y amigos !\n" +
								"\n" +
								"APP desarrollada por: WWW.TIERRAWEB.EXAMPLE";

						showAlert(
								contactenos,
								texto);

						return true;
					}
					if (url.toLowerCase().contains(
							"sharelatlon")) {
						// "intent:sharelatlon:14.6,-90.5" becomes a maps link ending in
						// "?q=14.6,-90.5"; this branch does not return, so the remaining checks
						// also run.
						String latlon = url
								.replace(
										"intent:sharelatlon:",
										"");
						Intent shareIntent = new Intent(
								Intent.ACTION_SEND);
						shareIntent.setType("text/plain");
						shareIntent
								.putExtra(
										Intent.EXTRA_TEXT,
										"Ubicación Compartida desde la APP \"MEDIDOR DE TERRRENOS ALFA\":\n\nhttps://maps.google.com/?q="
												+ latlon);
						shareIntent
								.putExtra(
										Intent.EXTRA_SUBJECT,
										"UBICACION");
						startActivity(Intent.createChooser(
								shareIntent,
								"Share using"));
					}

					if (url.toLowerCase().contains(
							"intent:metercoordenada")) {
						// Stores the raw payload under "datab64" in the default preferences.
						String latlon = url
								.replace(
										"intent:metercoordenada:",
										"");

						final SharedPreferences sharedPref = PreferenceManager
								.getDefaultSharedPreferences(getBaseContext());
						SharedPreferences.Editor editor = sharedPref
								.edit();
						editor.putString("datab64",
								latlon);
						editor.apply();
					}

					if (url.toLowerCase().contains(
							"calculararea")) {
						checkPremium();
						// The rest of the URL after the prefix is passed unchanged to mostrararea
						// as the area page's query value.
						String datab64 = url.replace(
								"intent:calculararea:",
								"");
						mostrararea(datab64);
					}

					if (url.toLowerCase().contains(
							"alertuz")) {
						String js = url.replace(
								"intent:alertuz:", "");
						// Two queued long toasts double how long the message stays visible.
						Toast.makeText(
								getApplicationContext(),
								"Mensaje de alerta es: "
										+ js,
								Toast.LENGTH_LONG)
								.show();
						Toast.makeText(
								getApplicationContext(),
								"Mensaje de alerta es: "
										+ js,
								Toast.LENGTH_LONG)
								.show();

					}

					if (url.toLowerCase().contains(
							"setup")) {
						String message = "aqui permitira comprar y cambiar a manzanas varas caballerias cuerdas tareas y acres y millas";
						Toast.makeText(
								getApplicationContext(),
								message, Toast.LENGTH_LONG)
								.show();
						return true;
					}

					if (url.toLowerCase().contains(
							"gosabro")) {
						Intent i = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("https://www.tierraweb.example"));
						startActivity(i);
						return true;
					}

					if (url.toLowerCase().contains("ad2")) {
						final Handler handler = new Handler();
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
							}
						}, 1800);
					}

					if (url.toLowerCase()
							.contains("menux")) {

						// showMenu Base64-decodes this payload, so malformed input throws and ends
						// up in the catch below.
						String encodedMenu = url.replace(
								"intent:menux:", "");
						showMenu(encodedMenu);
					}

					if (url.toLowerCase().contains(
							"darferia")) {

						url.replace(
								"intent:darferia:",
								"");
					}
					if (url.toLowerCase().contains(
							"closemenu")) {
						// If no menu has been shown yet, menuDialog is null; the
						// NullPointerException is caught and logged like any other error here.
						menuDialog.dismiss();
					}

					url.toLowerCase().contains(
							"juego");

					url.replace(
							"intent:?pal=", "");

				} catch (Exception e) {
					Log.d("JSLogs",
							"Webview Error:"
									+ e.getMessage());

				}
			} else {
				// The URL is loaded here by hand, which is why the method returns true in this
				// case too.
				view.loadUrl(url);
			}
			return true;
		}
	}



	private void showMenu(String muestra) {

		// The decoded text is handed to MenuOptionListener together with the item labels, which it
		// receives to handle the chosen entry.
		String contents = b64Decode(muestra);

		CharSequence[] items = new CharSequence[] {
				"COMPARTIR CODIGO HTML",
				"GRABAR SU CODIGO HTML",
				"ABRIR CODIGO HTML GRABADO",
				"ABRIR CODIGO DE MUESTRA",
				"IMPORTAR EL CODIGO FUENTE DE UNA PAGINA WEB",
				"COMPARTIR ESTA APP", "MAS APPS NUESTRAS",
				"CALIFIQUE ESTA APP", "ACERCA DE ESTA APP",
				"VISITE NUESTRO SITIO WEB",
				"CERRAR MENU" };

		AlertDialog.Builder alertdialog = new AlertDialog.Builder(this);

		alertdialog
				.setItems(items,
						new MenuOptionListener(this,
								items, contents));

		// Kept in menuDialog so a later "closemenu" link can dismiss this same dialog.
		Dialog alert = menuDialog = alertdialog.create();
// show it
		alert.show();

		Window window = alert.getWindow();
		// ARGB color whose alpha byte 0xbb (187 of 255) makes the menu background partly
		// transparent.
		window.setBackgroundDrawable(new ColorDrawable(Color
				.parseColor("#bbe65000")));
	}

	public void checkPremium() {
		espremium.equals("");
	}

	private void showCalculator() {

		// EditableWebView gets this activity twice, as Context and as Activity; its links go to
		// GoPageUrlClient.
		WebView webView = new EditableWebView(this, this);
		webView.setWebViewClient(new GoPageUrlClient(this));
		;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/show_calculadora.htm");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Non-cancelable, so only the "REGRESAR AL MENU" button closes the calculator.
		builder.setCancelable(false);
		builder.setView(webView);
		builder.setPositiveButton("REGRESAR AL MENU", null);
		builder.show();
	}

	public void confirmRemovePoints() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle("SE BORRARAN TODOS LOS PUNTOS!");
		builder.setMessage("¿ Está seguro de querer remover todos los puntos marcados ?\n\nsi selecciona abajo la opción de\n["
				+ "REMOVER PUNTOS"
				+ "],"
				+ " usted será dirigido a la Portada de la Aplicación y empezará con un mapa nuevo y sin puntos.");
		builder.setPositiveButton("REMOVER PUNTOS",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialog,
							int which) {
						// Restarting with the same intent reruns onCreate, which gives a fresh map
						// with no points; REGRESAR has a null listener and only closes the dialog.
						Intent intent = getIntent();
						finish();
						startActivity(intent);
					}
				});
		builder.setNegativeButton("REGRESAR", null);
		Dialog alert = builder.create();
		alert.show();
	}

	/**
	 * Reads the cached premium fields, so callers refresh them first as the "licenciapremium"
	 * branch does. An empty expiry leaves the date blank; otherwise the unix seconds are formatted
	 * by formatDate.
	 */
	public void showPremiumExpiryInfo() {
		String cwv = "";
		if (!cuandovence.equals("")) {

			Long ti = Long.parseLong(cuandovence);
			cwv = formatDate(ti);
		}
		// "1" leads to the reactivation offer; any other value, including empty, reports the
		// license as still valid.
		if (premiumestavencido.equals("1")) {

			String tg = "SU LICENCIA PREMIUM YA CADUCO";
			String msg = "" + header + "Su Licencia Premium ya no está vigente, venció el: " + cwv + "\n\nSi desea pagar nuevamente la Activación de una Licencia Premium, con duración de 30 días más a partir de hoy por USD$ 30, o 365 días más a partir de hoy por USD$ 180,  puede hacerlo a continuación:";
			showReactivationDialog(tg, msg);
		} else {

			String tg = "SU LICENCIA PREMIUM AUN ESTA VIGENTE";
			String msg = "Su Licencia Premium aun esta vigente, vencerá el: "
					+ cwv;
			showAlert(tg, msg);
		}
	}

	/**
	 * The activity's own listener methods are empty; sensor events are handled by the separate
	 * listener objects.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent sensorEvent) {
	}

	/**
	 * This anonymous listener is never registered: onCreate replaces it with the
	 * ProximitySensorListener it registers, and onDestroy unregisters that one. Its state field
	 * starts at 1, so the first event after registration is only consumed (state becomes 2) and
	 * never acts; that first event typically reports the current reading rather than a change.
	 */
	SensorEventListener proximityListener = new SensorEventListener() {
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			if (state==1) {
				state=2;
						return;

			}

			// The flag is read fresh from preferences on each event, because other code sets it
			// through the shared preferences.
			String proximagain="";
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			proximagain= sharedPref.getString("proximagain","");



			if(inicio==1){

				// Acts only when inicio is 1 and the flag is "si". It resets state to 1 and the
				// flag to "no", so the next event is consumed and later ones wait until the flag
				// becomes "si" again.
				if(proximagain.equals("si")){
					state=1;
					SharedPreferences.Editor editor = sharedPref.edit();

					editor.putString("proximagain",
							"no");
					editor.apply();


					// Uses the same exit path as the hardware back key, which marks monitoring and
					// returns to the menu.
					onBackPressed();
				}

			}
		}

			int state=1;
	};
	/**
	 * Replaces the default back behavior without calling super. It writes "monitoreando" as "si",
	 * drops queued page loads and timer callbacks so none run after finish(), and then opens the
	 * menu activity.
	 */
	@Override
	public void onBackPressed(){
		final SharedPreferences sharedPref = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = sharedPref.edit();

		editor.putString("monitoreando",
				"si");

		editor.apply();
		loadHandler.removeCallbacksAndMessages(null);
		timerHandler.removeCallbacksAndMessages(null);
		loadHandler.removeCallbacksAndMessages(null);
		finish();
		Intent goback = new Intent(
				getApplicationContext(), menu.class);

		startActivity(goback);

	}

}
// END
