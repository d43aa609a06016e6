INSERT INTO Instytucja (id, nazwa) SELECT 1, 'Instytucja' WHERE NOT EXISTS (SELECT * FROM Instytucja);
INSERT INTO Udzial (nazwa, klucz) SELECT * FROM (VALUES ('Pracownicy', 'pracownicy'), ('Role', 'role'), ('Programy', 'programy')) WHERE NOT EXISTS (SELECT * FROM Udzial);
INSERT INTO Rola (nazwa) SELECT 'Administrator' WHERE NOT EXISTS (SELECT * FROM Rola);
INSERT INTO Uprawnienie (rola_id, udzial_id, zakres) SELECT r.id, u.id, '*' FROM Rola r, Udzial u WHERE NOT EXISTS (SELECT * FROM Uprawnienie);
INSERT INTO Pracownik (login, haslo, imie, nazwisko, aktywny, wbudowany, rola_id) SELECT 'admin', 'admin', 'Administrator', 'Systemu', TRUE, TRUE, id FROM Rola WHERE nazwa = 'Administrator' AND NOT EXISTS (SELECT * FROM Pracownik);
