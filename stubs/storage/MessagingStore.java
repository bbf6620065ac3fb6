package storage;

// Stand-in for firebase-messaging's token store, FirebaseMessaging's static k.
public class MessagingStore {
}
