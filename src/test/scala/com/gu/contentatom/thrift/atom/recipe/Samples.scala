package com.gu.contentatom.thrift.atom.recipe

import com.gu.contentatom.thrift.Image
import com.twitter.scrooge.TFieldBlob
import org.apache.thrift.protocol._
import org.apache.thrift.transport.{TMemoryBuffer, TMemoryInputTransport}

/**
 * Bytes in and out of Thrift protocols, and the sample values that the tests share.
 */
object Samples {
  def bytes(write: TProtocol => Unit, protocol: TMemoryBuffer => TProtocol = new TBinaryProtocol(_)): Array[Byte] = {
    val buffer = new TMemoryBuffer(64)
    write(protocol(buffer))
    java.util.Arrays.copyOf(buffer.getArray, buffer.length)
  }

  def binary(bytes: Array[Byte]): TProtocol = new TBinaryProtocol(new TMemoryInputTransport(bytes))

  /** A struct holding these fields in this order, as any writer could send it. */
  def struct(fields: TFieldBlob*): Array[Byte] = bytes { p =>
    p.writeStructBegin(new TStruct("Any"))
    fields.foreach(_.write(p))
    p.writeFieldStop()
    p.writeStructEnd()
  }

  def ids(count: Int): Seq[Short] = (1 to count).map(_.toShort)

  def blob(id: Short, fieldType: Byte)(write: TProtocol => Unit): TFieldBlob =
    TFieldBlob.capture(new TField("field" + id, fieldType, id))(write)

  /** Images as another service sends them, with fields this library does not declare. */
  val photo: Image =
    Image.decode(binary(struct(blob(1, TType.STRING)(_.writeString("soup.jpg")), blob(2, TType.I32)(_.writeI32(640)))))
  val drawing: Image = Image.decode(binary(struct(blob(1, TType.STRING)(_.writeString("bowl.png")))))

  /** A field with an id that no struct here declares. */
  val extra: TFieldBlob = blob(30, TType.STRING)(_.writeString("extra"))

  val range = Range(1, 2)
  val lentils = Ingredient("red lentils", Some("rinsed"), Some(250.0), None, Some("g"))
  val soup = IngredientsList(Some("Soup"), Seq(lentils, Ingredient("onions", quantityRange = Some(range))))

  val recipe: RecipeAtom = RecipeAtom(
    title = "Lentil soup",
    tags = Tags(Seq("Indian"), Seq("Soup"), Seq("Diwali"), Seq("Vegan")),
    time = Time(Some(10), Some(35)),
    serves = Some(Serves("serves", 4, 6, Some("people"))),
    ingredientsLists = Seq(soup, IngredientsList(None, Seq(Ingredient("coriander")))),
    steps = Seq("Fry the onions.", "Simmer the lentils."),
    credits = Seq("A. Cook"),
    images = Seq(photo, drawing),
    sourceArticleId = Some("food/lentil-soup"))
}
