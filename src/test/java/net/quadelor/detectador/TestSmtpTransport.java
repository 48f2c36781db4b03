package net.quadelor.detectador;

import java.util.ArrayList;
import java.util.List;
import javax.mail.Address;
import javax.mail.Message;
import javax.mail.Provider;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.URLName;

/**
 * JavaMail "smtp" transport for tests: it keeps every message for the test to read and never
 * opens a connection. Its provider is listed in META-INF/services/javax.mail.Provider of the test
 * resources, which android-mail reads first.
 */
public class TestSmtpTransport extends Transport {
    static final List<Message> sent = new ArrayList<>();

    public TestSmtpTransport(Session session, URLName urlname) {
        super(session, urlname);
    }

    @Override
    protected boolean protocolConnect(String host, int port, String user, String password) {
        return true;
    }

    @Override
    public void sendMessage(Message message, Address[] addresses) {
        sent.add(message);
    }

    public static class SmtpProvider extends Provider {
        public SmtpProvider() {
            super(Type.TRANSPORT, "smtp", TestSmtpTransport.class.getName(), "test", null);
        }
    }
}
