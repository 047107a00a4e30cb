package unnamed;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.support.ContactUsFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One query of the contact screen's list as text: its subject and status, then the last message
 * of the thread when there is one.
 */
public final class ChipTextFn implements Function1 {
    public final ContactUsFragment fragment;
    public final byte kind;

    public ChipTextFn(ContactUsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        Ticket ticket = (Ticket) item;
        String line = fragment.getString(R.string.contact_query_line, ticket.getSubject(), ticket.getStatus());
        List<TicketMessage> messages = ticket.getMessages();
        if (messages.isEmpty()) {
            return line;
        }
        TicketMessage last = messages.get(messages.size() - 1);
        String from = last.getAdminName() != null ? last.getAdminName() : last.getFrom();
        return line + "\n" + from + ": " + last.getBody();
    }
}
