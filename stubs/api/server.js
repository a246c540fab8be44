// Stand-in for the club's web API, which can't be had here: a small server that keeps bookings,
// notifications, RSVP replies, survey answers and guests in memory, seeded from seed.json beside
// it, and answers the calls the app makes from that state. Start it with: node stubs/api/server.js
// It listens on localhost:18099, the address of R.string.api_base_url (PORT overrides the port).
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');

const state = JSON.parse(fs.readFileSync(path.join(__dirname, 'seed.json'), 'utf8'));

const notificationsOf = (member) => (state.notifications[member] = state.notifications[member] || []);
const guestsOf = (member) => (state.guests[member] = state.guests[member] || []);

// A booked cell (same club, resource, date, row and column) is taken; past the club's daily
// limit the booking is refused.
function book([client, resource], body) {
  const sameDay = state.bookings.filter((b) => b.client === client && b.requested_date === body.requested_date);
  if (sameDay.some((b) => b.resource === resource && b.row_index === body.row_index && b.col_index === body.col_index)) {
    return [404, { error: 'That spot is taken.' }];
  }
  if (sameDay.length >= state.bookingLimitPerDay) {
    return [429, { error: 'Maximum reservations reached.' }];
  }
  const booking = { client, resource, ...body };
  state.bookings.push(booking);
  return [201, booking];
}

function deleteNotification([member, id]) {
  const list = notificationsOf(member);
  const kept = list.filter((n) => n.notificationId !== id && !(n.survey && n.survey.golferSurveyId === id));
  if (kept.length === list.length) return [404, { error: 'No such notification.' }];
  state.notifications[member] = kept;
  return [200, {}];
}

function reply([member, eventId], body) {
  const events = notificationsOf(member).filter((n) => n.extraId === eventId && n.payload);
  if (events.length === 0) return [404, { error: 'No such event.' }];
  for (const n of events) {
    n.isAttending = body.isAttending;
    Object.assign(n.payload, { hasReplied: body.hasReplied, attendees: body.attendees });
  }
  return [200, {}];
}

function answerSurvey([member, surveyId], body) {
  const n = notificationsOf(member).find((x) => x.survey && x.survey.golferSurveyId === surveyId);
  if (!n) return [404, { error: 'No such survey.' }];
  Object.assign(n.survey, { isCompleted: '1', answer: body.answer });
  return [200, {}];
}

function addGuest([member], body) {
  const guest = { ...body, guestId: state.nextGuestId++ };
  guestsOf(member).push(guest);
  return [201, guest];
}

function updateGuest([member, guestId], body) {
  const list = guestsOf(member);
  const index = list.findIndex((g) => String(g.guestId) === guestId);
  if (index < 0) return [404, { error: 'No such guest.' }];
  list[index] = { ...body, guestId: list[index].guestId };
  return [200, list[index]];
}

const routes = [
  ['POST', /^\/clients\/([^/]+)\/reservationresource\/([^/]+)$/, book],
  ['GET', /^\/members\/([^/]+)\/notifications$/, ([member]) => [200, notificationsOf(member)]],
  ['DELETE', /^\/members\/([^/]+)\/notifications\/([^/]+)$/, deleteNotification],
  ['POST', /^\/members\/([^/]+)\/events\/([^/]+)\/rsvp$/, reply],
  ['POST', /^\/members\/([^/]+)\/surveys\/([^/]+)$/, answerSurvey],
  ['POST', /^\/members\/([^/]+)\/guests$/, addGuest],
  ['PUT', /^\/members\/([^/]+)\/guests\/([^/]+)$/, updateGuest],
];

const server = http.createServer((req, res) => {
  let raw = '';
  req.on('data', (chunk) => (raw += chunk));
  req.on('end', () => {
    const url = new URL(req.url, 'http://localhost');
    let status = 404;
    let answer = { error: 'Not found.' };
    for (const [method, pattern, handle] of routes) {
      const match = pattern.exec(url.pathname);
      if (match && method === req.method) {
        try {
          [status, answer] = handle(match.slice(1).map(decodeURIComponent), raw ? JSON.parse(raw) : {});
        } catch (e) {
          [status, answer] = [400, { error: 'Bad request: ' + e.message }];
        }
        break;
      }
    }
    console.log(`${req.method} ${url.pathname} -> ${status}`);
    res.writeHead(status, { 'Content-Type': 'application/json' });
    res.end(JSON.stringify(answer));
  });
});

server.listen(Number(process.env.PORT) || 18099, 'localhost', () => {
  console.log(`Club API stand-in listening on http://localhost:${server.address().port}/`);
});
