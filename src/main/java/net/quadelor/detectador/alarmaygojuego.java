package net.quadelor.detectador;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

/**
 * Alert screen: reads "tipodealerta" from preferences and runs exactly one matching branch in
 * onCreate, using the photo stored as Base64 JPEG under "bitmapbigtxt".
 */
public class alarmaygojuego extends Activity {
    /**
     * Sends the email off the UI thread. It always returns null, so onPostExecute runs after
     * failures too.
     */
    class EmailSenderTask extends AsyncTask<String, Void, String> {
        EmailSenderTask() {
        }

        protected String doInBackground(String... args) {
            try {
                MimeMessage mensaje = new MimeMessage(mailSession);
                mensaje.setFrom(new InternetAddress(senderEmail));
                mensaje.setRecipients(Message.RecipientType.TO, InternetAddress.parse(recipientEmail));
                mensaje.setSubject(emailSubject);
                mensaje.setContent(emailHtmlBody, "text/html; charset=utf-8");
                // imageBase64 is emptied in enviaremail for free or expired licenses, so the image
                // part then carries no photo data.
                String imageb64 = imageBase64;
                MimeMultipart multipart = new MimeMultipart("mixed");
                MimeBodyPart parte1 = new MimeBodyPart();
                parte1.setText(maildetextoplano + "\n\n", "utf-8");
                multipart.addBodyPart(parte1);
                byte[] decodedString = Base64.decode(imageb64, Base64.DEFAULT);
                MimeBodyPart parte2 = new MimeBodyPart();
                DataHandler imagefdh = new DataHandler(new ByteArrayDataSource(decodedString, "image/jpeg"));
                parte2.setDataHandler(imagefdh);
                // This Content-ID lets HTML refer to the image as cid:the-img-1.
                parte2.setHeader("Content-ID", "<the-img-1>");
                multipart.addBodyPart(parte2);
                mensaje.setContent(multipart);
                // Name uses Unix seconds, e.g. 1700000000 gives detectador_1700000000.jpg.
                Long tsLong = System.currentTimeMillis() / 1000;
                parte2.setFileName("detectador_" + tsLong + ".jpg");
                Transport.send(mensaje);
                return null;
            } catch (MessagingException e) {
                e.printStackTrace();
                // Toasts must be shown from the UI thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "El Email no fue enviado!", Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            } catch (Exception ee) {
                ee.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "El Email no pudeo ser enviado!", Toast.LENGTH_SHORT).show();
                    }
                });
                return null;
            }
        }

        /**
         * Shown whatever the outcome, including after a failure toast.
         */
        protected void onPostExecute(String result) {
            Toast.makeText(getApplicationContext(), "Email Procesado!", Toast.LENGTH_SHORT).show();
        }
    }
    Camera camera;
    Runnable regresar ;
    final Handler regresarhandler = new Handler();

    MediaPlayer mediaPlayer;
    /**
     * Only "en" switches the three UI strings below; any other value keeps Spanish.
     */
    String idioma ="";

    String ESTATEXT = "Tiempo de Espera";
    String SEGUNDOSTEXT ="Segundos";
    String TOMANDOLAFOTOTEXT = "Tomando la Foto";


    /**
     * Must equal one of the literal mode strings in scheduleDetection exactly, or no task is
     * scheduled there.
     */
    String tipodemonitoreo="DETECCION DE MOVIMIENTO POR CAMARA";

    String senderEmail = "";
    String senderPassword = "";   //password
    String recipientEmail;
    String phoneNo = "";

    String imageBase64 = "";

    /**
     * Built in enviaremail before the task starts; the task reads it when it runs.
     */
    Session  mailSession = null;

    Context ctx = null;
    String maildetextoplano = "";
    /**
     * Empty means the free version: the photo is dropped and a trial note is added.
     */
    String espremium="";
    /**
     * Epoch seconds as text; must parse as a long when not empty.
     */
    String cuandovencepremium = "";
    /**
     * "1" means the premium license has expired; any other value counts as still valid.
     */
    String premiumestavencido = "";
    String emailSubject;
    String emailHtmlBody;
    String nombredeaparato = "";
    /**
     * Converts an epoch to human readable date.
     *
     * @param epochL the timestamp in seconds
     * @return the converted date as a string
     */
    private String epochToDate(final long epochL) {
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("d/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        // Seconds to milliseconds. Formatting uses the device's default time zone.
        calendar.setTimeInMillis(epochL * 1000);
        date = sdf.format(calendar.getTime());



        // The pattern yields a two-digit month between the only two slashes, so exactly one month
        // name replaces it, e.g. d/03/yyyy becomes d/marzo/yyyy.
        date = date.replace("/01/", "/enero/");
        date = date.replace("/1/", "/enero/");
        date = date.replace("/02/", "/febrero/");
        date = date.replace("/2/", "/febrero/");
        date = date.replace("/03/", "/marzo/");
        date = date.replace("/3/", "/marzo/" );
        date = date.replace("/04/", "/abril/");
        date = date.replace("/4/", "/abril/" );
        date = date.replace("/05/", "/mayo/");
        date = date.replace("/5/", "/mayo/");
        date = date.replace("/06/", "/junio/");
        date = date.replace("/6/", "/junio/" );
        date = date.replace("/07/", "/julio/");
        date = date.replace("/7/", "/julio/" );
        date = date.replace("/08/", "/agosto/");
        date = date.replace("/8/", "/agosto/" );
        date = date.replace("/09/", "/septiembre/");
        date = date.replace("/9/", "/septiembre/");
        date = date.replace("/10/", "/octubre/");
        date = date.replace("/11/", "/noviembre/");
        date = date.replace("/12/", "/diciembre/");



        return date;
    }

    void releasePlayer(MediaPlayer mp) {
        if (mp != null) {
            mp.stop();
            mp.release();
        }
    }
    /**
     * Current time truncated to whole seconds, with the month spelled in Spanish as in
     * epochToDate.
     */
    private String CallDateTime() {
        Long epoch = System.currentTimeMillis() / 1000;
        String date = "";
        SimpleDateFormat sdf = new SimpleDateFormat("d/MM/yyyy HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epoch * 1000);
        date = sdf.format(calendar.getTime());

        date = date.replace("/01/", "/enero/");
        date = date.replace("/1/", "/enero/");
        date = date.replace("/02/", "/febrero/");
        date = date.replace("/2/", "/febrero/");
        date = date.replace("/03/", "/marzo/");
        date = date.replace("/3/", "/marzo/" );
        date = date.replace("/04/", "/abril/");
        date = date.replace("/4/", "/abril/" );
        date = date.replace("/05/", "/mayo/");
        date = date.replace("/5/", "/mayo/");
        date = date.replace("/06/", "/junio/");
        date = date.replace("/6/", "/junio/" );
        date = date.replace("/07/", "/julio/");
        date = date.replace("/7/", "/julio/" );
        date = date.replace("/08/", "/agosto/");
        date = date.replace("/8/", "/agosto/" );
        date = date.replace("/09/", "/septiembre/");
        date = date.replace("/9/", "/septiembre/");
        date = date.replace("/10/", "/octubre/");
        date = date.replace("/11/", "/noviembre/");
        date = date.replace("/12/", "/diciembre/");


        return date;
    }

    public Bitmap rotateBitmap(Bitmap bitmap, float degrees) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String soporta_camara = preferences.getString("camarastatus", "");
        // With "camarastatus" set to "off" the bitmap is returned unchanged.
        if (!soporta_camara.equals("off")) {

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix mtx = new Matrix();
            mtx.postRotate(degrees);
            Bitmap bm = Bitmap.createScaledBitmap(bitmap, w, h, true);
            // A ±90 degree rotation swaps width and height in the result.
            bitmap = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mtx, true);
        }
        return bitmap;

    }


    public Bitmap decodificarBase64(String input)
    {
        byte[] decodedBytes = Base64.decode(input, Base64.DEFAULT);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(decodedBytes));
    }

    /**
     * JPEG at quality 70. NO_WRAP keeps the text on one line, as a data: URI needs.
     */
    public String codificarBase64(Bitmap bitmap)
    {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byte_arr = stream.toByteArray();
        return Base64.encodeToString(byte_arr, Base64.NO_WRAP);
    }

    /**
     * Builds the texts and the mail session, marks the photo as sent, starts any follow-up named
     * by despues, then sends the email in the background.
     */
    public void enviaremail(Bitmap bitmap, String despues){

        if (bitmap!=null) {

            imageBase64 = codificarBase64( bitmap);
            // Free or expired licenses still get an email, but without the photo.
            if ((premiumestavencido.equals("1"))||espremium.equals("")) { imageBase64="";}
        }else{imageBase64="";}


        this.ctx = this;

        String subject = "Foto capturada por la APP VIGIAFOTO.EXAMPLE Fecha:"+CallDateTime();
        String sendEmail = "Foto capturada por la APP VIGIAFOTO.EXAMPLE\n"+nombredeaparato+"\nFecha de la Foto:"+CallDateTime()+"\n";

        sendEmail +="\n(APP Disponible en www.VIGIAFOTO.EXAMPLE)";
        String fecha_de_vencimiento = "";
        if (!cuandovencepremium.equals("")){
            // Throws NumberFormatException if the stored value is not numeric.
            Long epoch = Long.parseLong( cuandovencepremium );
            fecha_de_vencimiento = epochToDate(epoch);
        }

        if (premiumestavencido.equals("1")) { String avisoVencido = "\n\nSU LICENCIA PREMIUM YA CADUCO: venció el: "+fecha_de_vencimiento+"\n\n";           }
        if (espremium.equals("")) { sendEmail +="\nNOTA: Esta es solamente una prueba generada por la versión gratuita de la APP: VIGIAFOTO.EXAMPLE \nLa versión Gratuita solamente permite recibir un Email de prueba, sin poder ver la foto capturada.\n\nSi desea recibir las fotos capturadas, puede aquirir o renovar una Licencia Premium desde el menú de la APP de DETECTADOR, (ya instalada en su dispositivo)."; }
        else {
            // Free, valid premium and expired premium each append a different notice.
            if (!premiumestavencido.equals("1")) { sendEmail +="\nNOTA: Su Licencia Premium aún esta vigente, vencerá el: "+fecha_de_vencimiento; }
            else { sendEmail +="\nSU LICENCIA PREMIUM YA CADUCO: venció el: "+fecha_de_vencimiento+"\n\n"; sendEmail +="Si desea pagar nuevamente la Activación de una Licencia para recibir todas las fotos de vigilancia desde su teléfono o tableta, puede aquirir una Licencia Premium desde el menú de la APP de DETECTADOR, (ya instalada en su dispositivo) o bien nos puede contactar por whatsapp al +502 55550100 o por email: info@empresa.example"; }
        }
        maildetextoplano = sendEmail;
        this.recipientEmail = targetEmail;
        this.emailSubject = subject;
        // The same text serves as the HTML body and the plain-text part.
        this.emailHtmlBody = maildetextoplano;

        Properties props = new Properties();

        // Gmail SMTP with auth over implicit TLS on port 465.
        props.put("mail.smtp.host", "smtp.gmail.com");
        props.put("mail.smtp.socketFactory.port", "465");
        props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.port", "465");



        mailSession = Session.getInstance(props,
                new AlarmaSizeFactory(this));


        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences1.edit();
        // Written before sending starts, so it is set even if the send later fails.
        editor.putString("yaenviofoto", "si");
        editor.apply();


        // "" schedules AlarmStopTask after 2 s. "SMS" and "LLAMADA" act at once, before the email
        // task starts, so they do not wait for the send to succeed. Any other value does neither.
        if (despues.equals("")) {   new Handler().postDelayed(new AlarmStopTask(this), 2000);       }

        if (despues.equals("SMS")) { sendSMS();}
        if (despues.equals("LLAMADA")) {     makeCall(); }

        // Started last, so every field it reads is already set.
        EmailSenderTask task = new EmailSenderTask();
        task.execute();

    }


    /**
     * Reaches getITelephony by reflection. Any failure, such as a missing method or a denied call,
     * returns false.
     */
    public boolean endCall(Context contextLiberarTelefono) {
        boolean telefono_liberado = false;
        try {
            TelephonyManager tm = (TelephonyManager) contextLiberarTelefono.getSystemService(Context.TELEPHONY_SERVICE);
            Class c = Class.forName(tm.getClass().getName());
            Method m = c.getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            Object telefono = m.invoke(tm);
            c = Class.forName(telefono.getClass().getName());
            m = c.getDeclaredMethod("endCall");
            m.invoke(telefono);
            telefono_liberado = true;
        } catch (Exception e) {
            telefono_liberado = false;

        }
        return telefono_liberado;

    }

    /**
     * Shows the photo as a data: URI inside a WebView in a dialog. The title shows the
     * "frecalertas" wait in seconds.
     */
    public void showDialogoConFoto(Bitmap bitmap) {

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String frecgrabadas = preferences.getString("frecalertas", "");

        String bitmaptextob64 = codificarBase64(bitmap);
        final String base64ImageData = "data:image/jpeg;base64," + bitmaptextob64;
        WebView photoView = new WebView(this);
        String summary = "<img src=\"" + base64ImageData + "\" width=100% />";
        photoView.loadData(summary, "text/html", null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth);
        builder.setCancelable(false);
        builder.setTitle("(" + ESTATEXT + ":" + frecgrabadas + " " + SEGUNDOSTEXT + ")");

        builder.setView(photoView);
        builder.show();
    }


    /**
     * Clears "lastfoto" before sending.
     */
    public void sendSMS() {
        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences1.edit();
        editor.putString("lastfoto", "");
        editor.apply();

        String phoneNumber = phoneNo;
        //get the SmsManager instance and call the sendTextMessage method to send message
        String mensaje = "Alerta de Movimiento reportada por APP VIGIAFOTO.EXAMPLE "+nombredeaparato;
        try{
        SmsManager sms = SmsManager.getDefault();
            // No sent or delivery intents are passed, so "SMS Enviado!" only means the call did
            // not throw.
            sms.sendTextMessage(phoneNumber, null, mensaje, null, null);

            Toast.makeText(getApplicationContext(), "SMS Enviado!", Toast.LENGTH_LONG).show();
        }
        catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Falló el envio de SMS!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }


        // Scheduled after 10 s whether or not the SMS went out.
        new Handler().postDelayed(new AlarmReleaseTask(this), 10000);
    }


    /**
     * True if any network reports CONNECTED. This does not test whether the internet is reachable.
     */
    public boolean IsInternetConnectionAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            if (netInfo != null) {
                for (int b = 0; b < netInfo.length; b++) {
                    if (netInfo[b].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Clears "lastfoto" even when the permission check later returns early.
     */
    public void makeCall() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lastfoto", "");
        editor.apply();

        String telefono = phoneNo;
        Uri llamada = Uri.parse("tel:" + telefono);
        Intent intent = new Intent(Intent.ACTION_CALL, llamada);
        // Without CALL_PHONE it returns silently, and none of the delayed tasks below are
        // scheduled.
        if (checkPermission(Manifest.permission.CALL_PHONE, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) { return; }
        startActivity(intent);
        // Measured from the call launch: AlarmStartTask at 18 s, then AlarmResetTask at 25 s.
        new Handler().postDelayed(new AlarmStartTask(this), 18000);
        new Handler().postDelayed(new AlarmResetTask(this), 25000);




    }

    /**
     * Schedules the task for the current monitoring mode after the "frecalertas" delay.
     */
    public void scheduleDetection() {


        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = preferences.edit();

        String frecuencia = preferences.getString("frecalertas", "");
        // Seconds to ms, e.g. "30" gives 30000. An empty or non-numeric value throws
        // NumberFormatException.
        int delayMs = 1000 * Integer.parseInt(frecuencia);
        if (tipodemonitoreo.equals("DETECCION DE MOVIMIENTO POR CAMARA")) {
            new Handler().postDelayed(new AlarmToGameTask(this), delayMs);
        }
        if (tipodemonitoreo.equals("ALERTA AL DESCUBRIR LA PANTALLA")) {
            new Handler().postDelayed(new AlarmToProximityTask(this), delayMs);
        }

        if (tipodemonitoreo.equals("ALERTA AL TAPAR LA PANTALLA")) {
            new Handler().postDelayed(new FinishAndOpenProxGame(this), delayMs);
        }
        if (tipodemonitoreo.equals("ALERTA AL MOVER EL DISPOSITIVO")) {
            new Handler().postDelayed(new FinishAndOpenXyzGame(this), delayMs);
        }
        if (tipodemonitoreo.equals("ALERTA AL PRESIONAR ALGUNA TECLA O BOTON DE BLUETOOTH")) {
            new Handler().postDelayed(new FinishAndOpenKeyPressedGame(this), delayMs);
        }

        if (tipodemonitoreo.equals("ALERTA AL DESCONECTAR LA ELECTRICIDAD")) {
            new Handler().postDelayed(new FinishAndOpenElectricidadGame(this), delayMs);
        }

        // Darkness and light modes share one task.
        if (tipodemonitoreo.equals("ALERTA AL DETECTAR OSCURIDAD")||tipodemonitoreo.equals("ALERTA AL DETECTAR LUZ")) {
            new Handler().postDelayed(new FinishAndOpenLuzGame(this), delayMs);
        }

        // All four orientation modes share ParadoLaunchRunnable.
        if (tipodemonitoreo.equals("ALERTA AL PARAR EL TELEFONO")
                || tipodemonitoreo.equals("ALERTA CUANDO EL TELEFONO DEJA DE ESTAR PARADO")
                || tipodemonitoreo.equals("ALERTA AL COLOCAR EL TELEFONO CON LA PANTALLA PARA ABAJO")
                || tipodemonitoreo.equals("ALERTA SI EL TELEFONO DEJA DE ESTAR CON LA PANTALLA PARA ABAJO")) {
            new Handler().postDelayed(new ParadoLaunchRunnable(this), delayMs);
        }
    }

    String targetEmail = "";
    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences1 = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences1.edit();


        idioma = preferences1.getString("idioma", "");
        if (idioma.equals("en")){
            ESTATEXT = "Waiting time";
            SEGUNDOSTEXT ="Seconds";
            TOMANDOLAFOTOTEXT = "Taking Picture";
        }
        tipodemonitoreo = preferences1.getString("tipodemonitoreo", "DETECCION DE MOVIMIENTO POR CAMARA");

        nombredeaparato = preferences1.getString("nombredeaparato", "");
        if (!nombredeaparato.equals("")) {
            nombredeaparato = " (ID del Dispositivo: " + nombredeaparato + ")";
        }

        espremium = preferences1.getString("espremium", "");
        cuandovencepremium = preferences1.getString("cuandovencepremium", "");
        premiumestavencido = preferences1.getString("premiumestavencido", "");
        senderEmail = preferences1.getString("senderemail", "");
        senderPassword = preferences1.getString("senderpsw", "");
        targetEmail = preferences1.getString("targetemail", "");
        phoneNo = preferences1.getString("telefono", "");
        String tipodealerta = preferences1.getString("tipodealerta", "");

        // If any of sender, password or recipient is missing, every type containing "EMAIL CON
        // FOTO" falls back to vibrate and photo.
        if ((senderEmail.equals("")) || (senderPassword.equals("")) || (targetEmail.equals(""))) {
            if (tipodealerta.contains("EMAIL CON FOTO")) {
                Toast.makeText(getApplicationContext(),
                        "ERROR: Usted desea ser alertado por Email, pero aún no ha Configurado sus Emails, por lo tanto la Alerta generada solo será de Vibrar y Mostrar Foto!", Toast.LENGTH_LONG).show();
                tipodealerta = "VIBRAR Y MOSTRAR FOTO";
            }
        }
        if (phoneNo.equals("")) {
            // Also catches "EMAIL CON FOTO Y SMS" and "... Y LLAMADA" if the email check above
            // left them unchanged.
            if (tipodealerta.contains("SMS")||tipodealerta.contains("LLAMADA")) {
                Toast.makeText(getApplicationContext(),
                        "ERROR: Usted desea ser alertado en un Telefono, pero aún no ha Configurado un Teléfono para recibir llamadas o SMS, por lo tanto la Alerta generada solo será de Vibrar y Mostrar Foto!", Toast.LENGTH_LONG).show();
                tipodealerta = "VIBRAR Y MOSTRAR FOTO";
            }
        }

        final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);


        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setBackgroundColor(Color.parseColor("#000000"));
        final WebView webview = new WebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(params);
        WebSettings ws = webview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDisplayZoomControls(true);
        // Loads the WebView after a 400 ms delay.
        new Handler().postDelayed(new AlarmLoadCalculadoraRunnable(this, webview), 400);

        camera = null;




        String bitmaptext = preferences1.getString("bitmapbigtxt", "");
        // Holds the stored photo until enviaremail overwrites it.
        imageBase64 = bitmaptext;

        if (tipodealerta.equals("VIBRAR Y MOSTRAR FOTO")) {
            if (!bitmaptext.equals("")) {
                Bitmap bitmapb = decodificarBase64(bitmaptext);
                String ladodecamara = preferences1.getString("ladodecamara", "trasera");
                // Rear camera rotates +90 degrees, front camera -90.
                float grados = ladodecamara.equals("trasera") ? 90 : -90;
                bitmapb = rotateBitmap(bitmapb, grados);
                showDialogoConFoto(bitmapb);
            }
            // Vibrates for 1000 ms.
            vibrator.vibrate(1000);

            editor.putString("lastfoto", "");
            editor.apply();
            regresar = new AlarmaReleaseRunnable(this);
            // Runs 2.2 s later, after the dialog and vibration.
            regresarhandler.postDelayed(regresar, 2200);
        }

        if (tipodealerta.equals("ALARMA")) {
            if (!bitmaptext.equals("")) {
                Bitmap bitmapb = decodificarBase64(bitmaptext);
                String ladodecamara = preferences1.getString("ladodecamara", "trasera");
                float grados = ladodecamara.equals("trasera") ? 90 : -90;
                bitmapb = rotateBitmap(bitmapb, grados);
                showDialogoConFoto(bitmapb);
            }

            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.alarma3b);
            int duration = mediaPlayer.getDuration();       //*la duracion del sonido en milli segundos*
            mediaPlayer.start(); ;
            editor.putString("lastfoto", "");
            editor.apply();
            regresar = new AlarmaStopRunnable(this);
            // Fires 200 ms after the clip ends, e.g. a 3000 ms clip gives 3200 ms.
            regresarhandler.postDelayed(regresar, (duration+200));

        }
        if (tipodealerta.equals("TIMBRE")) {
            if (!bitmaptext.equals("")) {
                Bitmap bitmapb = decodificarBase64(bitmaptext);
                String ladodecamara = preferences1.getString("ladodecamara", "trasera");
                float grados = ladodecamara.equals("trasera") ? 90 : -90;
                bitmapb = rotateBitmap(bitmapb, grados);
                showDialogoConFoto(bitmapb);
            }

            mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.entrada4);
            int duration = mediaPlayer.getDuration();       //*la duracion del sonido en milli segundos*
            mediaPlayer.start(); ;
            editor.putString("lastfoto", "");
            editor.apply();
            regresar = new AlarmaCleanupRunnable(this);
            regresarhandler.postDelayed(regresar, (duration+200));

        }


        if (tipodealerta.equals("ALERTA POR SMS")) {
            sendSMS();
        }
        if (tipodealerta.equals("ALERTA POR LLAMADA")) {
            makeCall();
        }

        // An email is only sent when online and a stored photo exists.
        if (tipodealerta.equals("EMAIL CON FOTO")) {
            boolean isConnected = IsInternetConnectionAvailable();
            if (isConnected) {


                if (!bitmaptext.equals("")) {
                    Bitmap bitmapb = decodificarBase64(bitmaptext);
                    String ladodecamara = preferences1.getString("ladodecamara", "trasera");
                    float grados = ladodecamara.equals("trasera") ? 90 : -90;
                    bitmapb = rotateBitmap(bitmapb, grados);
                    enviaremail(bitmapb, "");
                }

                editor.putString("lastfoto", "");
                editor.apply();
            } else {

                editor.putString("lastfoto", "");
                editor.apply();

                Toast.makeText(getApplicationContext(),
                        "El Email no fue enviado, debido a que no hay internet!", Toast.LENGTH_LONG).show();
                regresar = new AlarmaDoneRunnable(this);
                regresarhandler.postDelayed(regresar, 2000);
             }
        }
        // The call is made from enviaremail, so it happens only when online and a photo exists.
        if (tipodealerta.equals("EMAIL CON FOTO Y LLAMADA")) {
            boolean isConnected = IsInternetConnectionAvailable();
            if (isConnected) {

                if (!bitmaptext.equals("")) {
                    Bitmap bitmapb = decodificarBase64(bitmaptext);
                    String ladodecamara = preferences1.getString("ladodecamara", "trasera");
                    float grados = ladodecamara.equals("trasera") ? 90 : -90;
                    bitmapb = rotateBitmap(bitmapb, grados);
                    enviaremail(bitmapb, "LLAMADA");
                }

                editor.putString("lastfoto", "");
                editor.apply();
            } else {
                editor.putString("lastfoto", "");
                editor.apply();
                Toast.makeText(getApplicationContext(),
                        "El Email no fue enviado, debido a que no hay internet (tampoco se generó la llamada, pues la llamada se genera solo si se pudo enviar el Email)", Toast.LENGTH_LONG).show();
                Toast.makeText(getApplicationContext(),
                        "El Email no fue enviado, debido a que no hay internet (tampoco se generó la llamada, pues la llamada se genera solo si se pudo enviar el Email)", Toast.LENGTH_LONG).show();
                regresar = new AlarmaEndRunnable(this);
                regresarhandler.postDelayed(regresar, 2000);

            }
        }
        // Same as above, but with SMS instead of a call.
        if (tipodealerta.equals("EMAIL CON FOTO Y SMS")) {
            boolean isConnected = IsInternetConnectionAvailable();
            if (isConnected) {

                if (!bitmaptext.equals("")) {
                    Bitmap bitmapb = decodificarBase64(bitmaptext);
                    String ladodecamara = preferences1.getString("ladodecamara", "trasera");
                    float grados = ladodecamara.equals("trasera") ? 90 : -90;
                    bitmapb = rotateBitmap(bitmapb, grados);
                    enviaremail(bitmapb, "SMS");
                }

                editor.putString("lastfoto", "");
                editor.apply();
            } else {
                editor.putString("lastfoto", "");
                editor.apply();
                Toast.makeText(getApplicationContext(),
                        "El Email no fue enviado, debido a que no hay internet (tampoco se generó el Mensaje SMS, pues el SMS se genera solo si se pudo enviar el Email)", Toast.LENGTH_LONG).show();
                Toast.makeText(getApplicationContext(),
                        "El Email no fue enviado, debido a que no hay internet (tampoco se generó el Mensaje SMS, pues el SMS se genera solo si se pudo enviar el Email)", Toast.LENGTH_LONG).show();
                regresar = new AlarmaFinishRunnable(this);
                regresarhandler.postDelayed(regresar, 2000);

            }
        }




    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera if one is held, so other apps can open it.
        if (camera != null) {
            camera.release();
        }
    }



}
