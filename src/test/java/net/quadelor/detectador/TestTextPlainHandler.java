package net.quadelor.detectador;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import javax.activation.ActivationDataFlavor;
import javax.activation.DataContentHandler;
import javax.activation.DataSource;

/**
 * text/plain handler for the test JVM (named in META-INF/mailcap of the test resources).
 * android-mail's own, com.sun.mail.handlers.text_plain, extends handler_base, whose bridge method
 * returns java.awt.datatransfer.DataFlavor[]: Android never resolves that type, but the JVM's
 * verifier rejects the class, so no mail with a text part could be built here. The app writes its
 * text part in UTF-8.
 */
public class TestTextPlainHandler implements DataContentHandler {
    @Override
    public ActivationDataFlavor[] getTransferDataFlavors() {
        return new ActivationDataFlavor[0];
    }

    @Override
    public Object getTransferData(ActivationDataFlavor flavor, DataSource source) {
        return null;
    }

    @Override
    public Object getContent(DataSource source) throws IOException {
        return new String(source.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Override
    public void writeTo(Object text, String mimeType, OutputStream out) throws IOException {
        out.write(((String) text).getBytes(StandardCharsets.UTF_8));
    }
}
